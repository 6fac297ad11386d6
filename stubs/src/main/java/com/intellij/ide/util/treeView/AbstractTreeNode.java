// Stand-in for the host platform's node of a view's tree: its project and value.
package com.intellij.ide.util.treeView;

import com.intellij.openapi.project.Project;

public abstract class AbstractTreeNode<T> {
  private final Project project;
  private final T value;

  protected AbstractTreeNode(Project project, T value) {
    this.project = project;
    this.value = value;
  }

  public Project getProject() {
    return project;
  }

  public T getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
