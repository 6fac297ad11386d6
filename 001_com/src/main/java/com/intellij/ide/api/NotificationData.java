package com.intellij.ide.api;

import com.intellij.ide.cache.NotificationBean;
import com.intellij.ide.cache.NotificationSettings;
import java.util.List;

// A licence-server notification read from its XML: its kind, texts and parameters.
public class NotificationData extends NotificationBean {
  private final NotificationSettings settings;
  private final String content;
  private final String title;
  private final String localized;
  private final List<NamedText> params;

  public NotificationData(NotificationSettings settings, String content, String title, String localized, List<NamedText> params) {
    this.settings = settings;
    this.content = content;
    this.title = title;
    this.localized = localized;
    this.params = params;
  }
}
