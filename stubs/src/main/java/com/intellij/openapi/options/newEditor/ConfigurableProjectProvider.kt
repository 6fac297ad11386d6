// Stand-in for the host platform's settings page of a project.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.project.Project

interface ConfigurableProjectProvider {
  fun getProject(): Project?
}
