// Stand-in for the host platform's marks of user-visible texts by their place.
package com.intellij.openapi.util

object NlsContexts {
  @Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
  annotation class ConfigurableName

  @Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
  annotation class NotificationContent
}
