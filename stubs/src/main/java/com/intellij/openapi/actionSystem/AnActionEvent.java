// Stand-in for the host platform's event that performs an action.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final Project project;
  private final Presentation presentation;
  private final DataContext dataContext;
  private final String place;
  private final java.awt.event.InputEvent inputEvent;

  public AnActionEvent() {
    this(null);
  }

  public AnActionEvent(Project project) {
    this(project, new Presentation(), null, "", null);
  }

  private AnActionEvent(Project project, Presentation presentation, DataContext dataContext, String place, java.awt.event.InputEvent inputEvent) {
    this.project = project;
    this.presentation = presentation;
    this.dataContext = dataContext;
    this.place = place;
    this.inputEvent = inputEvent;
  }

  public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place, ActionUiKind uiKind,
                                          java.awt.event.InputEvent inputEvent) {
    return new AnActionEvent(null, presentation, dataContext, place, inputEvent);
  }

  public <T> T getData(DataKey<T> key) {
    return dataContext == null ? null : key.getData(dataContext);
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  public String getPlace() {
    return place;
  }

  public java.awt.event.InputEvent getInputEvent() {
    return inputEvent;
  }

  public ActionManager getActionManager() {
    return ActionManager.getInstance();
  }

  public Project getProject() {
    return project;
  }

  public Presentation getPresentation() {
    return presentation;
  }
}
