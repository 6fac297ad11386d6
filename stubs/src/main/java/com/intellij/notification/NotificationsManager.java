// Stands in for the host platform's manager of the notifications shown.
package com.intellij.notification;

import com.intellij.openapi.project.Project;
import java.lang.reflect.Array;

public final class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public <T extends Notification> T[] getNotificationsOfType(Class<T> type, Project project) {
    return Notifications.Bus.INSTANCE.getShown().stream().filter(type::isInstance)
      .toArray(n -> (T[]) Array.newInstance(type, n));
  }
}
