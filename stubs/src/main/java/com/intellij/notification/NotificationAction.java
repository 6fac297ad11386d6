// Stands in for the host platform: an action shown on a notification.
package com.intellij.notification;

public abstract class NotificationAction {
}
