// Stands in for the host platform's context an intention runs in.
package com.intellij.modcommand

import com.intellij.openapi.project.Project

class ActionContext(val project: Project)
