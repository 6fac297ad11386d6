// Stands in for the host platform's action event.
package com.intellij.openapi.actionSystem;

import java.awt.event.InputEvent;

public final class AnActionEvent {
  private final DataContext dataContext;
  private final Presentation presentation;
  private final String place;

  private AnActionEvent(DataContext dataContext, Presentation presentation, String place) {
    this.dataContext = dataContext;
    this.presentation = presentation;
    this.place = place;
  }

  public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Presentation presentation,
                                          String place, ActionUiKind uiKind, InputEvent event) {
    return new AnActionEvent(dataContext, presentation != null ? presentation : new Presentation(), place);
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public String getPlace() {
    return place;
  }
}
