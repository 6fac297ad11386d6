// Stand-in for the host platform's event that performs an action.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final Project project;
  private final Presentation presentation = new Presentation();

  public AnActionEvent() {
    this(null);
  }

  public AnActionEvent(Project project) {
    this.project = project;
  }

  public Project getProject() {
    return project;
  }

  public Presentation getPresentation() {
    return presentation;
  }
}
