// Stand-in for the host platform's kinds of notifications.
package com.intellij.notification

enum class NotificationType { INFORMATION, WARNING, ERROR }
