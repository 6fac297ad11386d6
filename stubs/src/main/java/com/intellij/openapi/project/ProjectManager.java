// Stands in for the host platform's project manager: the stand-in host opens no projects.
package com.intellij.openapi.project;

public final class ProjectManager {
  private static final ProjectManager INSTANCE = new ProjectManager();

  public static ProjectManager getInstance() {
    return INSTANCE;
  }

  public Project[] getOpenProjects() {
    return new Project[0];
  }
}
