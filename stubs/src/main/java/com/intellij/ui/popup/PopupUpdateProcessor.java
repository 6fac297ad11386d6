// Stand-in for the host platform's updater of a documentation popup when the selected item changes.
package com.intellij.ui.popup;

import com.intellij.openapi.project.Project;

public class PopupUpdateProcessor {
  private final Project myProject;

  public PopupUpdateProcessor(Project project) {
    myProject = project;
  }
}
