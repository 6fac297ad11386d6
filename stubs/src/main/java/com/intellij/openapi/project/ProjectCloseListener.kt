// Stand-in for the host platform's listener of closing projects.
package com.intellij.openapi.project

interface ProjectCloseListener {
  fun projectClosingBeforeSave(project: Project) {}
}
