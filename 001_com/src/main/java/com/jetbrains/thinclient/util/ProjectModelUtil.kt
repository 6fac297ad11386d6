package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdclient.client.getProtocol

/**
 * getModelHost throws IllegalStateException when the project has no protocol.
 */
object ProjectModelUtil {
  /** The protocol whose models serve the project. */
  fun getModelHost(project: Project): IProtocol = checkNotNull(project.getProtocol()) { "$project is not connected to a backend" }
}
