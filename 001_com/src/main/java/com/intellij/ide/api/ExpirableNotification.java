package com.intellij.ide.api;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

// A licensing notification that a newer one of the same kind expires.
public class ExpirableNotification extends Notification {
  public ExpirableNotification(String title, String content, NotificationType type, long key) {
    super("", title, content, type);
  }
}
