// Stands in for the host platform's markers of user-visible text by context.
package com.intellij.openapi.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public interface NlsContexts {
  @Target({ElementType.TYPE_USE, ElementType.PARAMETER})
  @interface DetailedDescription {
  }

  @interface Button {
  }

  @interface NotificationTitle {
  }

  @interface NotificationContent {
  }
}
