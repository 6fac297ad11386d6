// Stand-in for the host platform's text editor: its document, its project and its user data.
package com.intellij.openapi.editor

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder

interface Editor : UserDataHolder {
  val document: Document
  val project: Project?
  val isDisposed: Boolean get() = false

  override fun <T> getUserData(key: Key<T>): T? = null

  /**
   * Throws here, while the platform's editors keep user data.
   */
  override fun <T> putUserData(key: Key<T>, value: T?) {
    throw UnsupportedOperationException("This editor keeps no user data")
  }
}
