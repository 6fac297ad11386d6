// Stand-in for the host platform's event that updates or performs an action.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final DataContext dataContext;
  private final Presentation presentation;

  public AnActionEvent() {
    this(DataContext.EMPTY_CONTEXT, new Presentation());
  }

  public AnActionEvent(DataContext dataContext, Presentation presentation) {
    this.dataContext = dataContext;
    this.presentation = presentation;
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public <T> T getData(DataKey<T> key) {
    return dataContext.getData(key);
  }

  public Project getProject() {
    return getData(CommonDataKeys.PROJECT);
  }
}
