// Stand-in for the host platform's event that performs an action: the project it happens in.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final Project project;

  public AnActionEvent() {
    this(null);
  }

  public AnActionEvent(Project project) {
    this.project = project;
  }

  public Project getProject() {
    return project;
  }
}
