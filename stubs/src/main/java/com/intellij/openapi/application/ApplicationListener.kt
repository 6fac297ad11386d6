// Stand-in for the host platform's listener of the application's write actions.
package com.intellij.openapi.application

interface ApplicationListener {
  fun writeActionStarted(action: Any) {}
  fun writeActionFinished(action: Any) {}
}
