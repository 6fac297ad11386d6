// Stand-in for the host platform's information about the running product.
package com.intellij.openapi.application

abstract class ApplicationInfo {
  abstract val build: BuildNumber

  companion object {
    @JvmStatic
    fun getInstance(): ApplicationInfo = com.intellij.util.application.getService(ApplicationInfo::class.java)
  }
}
