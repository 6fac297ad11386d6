// Stand-in for the host platform's event that performs an action: the project it happens in, its data, its presentation and place.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;
import java.awt.event.InputEvent;

public final class AnActionEvent {
  private final Project project;
  private final DataContext dataContext;
  private final Presentation presentation;
  private final String place;

  public AnActionEvent() {
    this(null);
  }

  public AnActionEvent(Project project) {
    this(project, null, new Presentation(), "");
  }

  private AnActionEvent(Project project, DataContext dataContext, Presentation presentation, String place) {
    this.project = project;
    this.dataContext = dataContext;
    this.presentation = presentation;
    this.place = place;
  }

  public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Presentation presentation,
                                          String place, ActionUiKind uiKind, InputEvent event) {
    return new AnActionEvent(null, dataContext, presentation != null ? presentation : new Presentation(), place);
  }

  public Project getProject() {
    return project;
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
