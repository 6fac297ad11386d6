// Stand-in for the host platform's markers of user-visible text by the place it shows in.
package com.intellij.openapi.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public interface NlsContexts {
  @Target({ElementType.TYPE_USE, ElementType.PARAMETER})
  @interface DetailedDescription {
  }

  @Target({ElementType.TYPE_USE, ElementType.PARAMETER, ElementType.METHOD})
  @interface ConfigurableName {
  }

  @Target({ElementType.TYPE_USE, ElementType.PARAMETER, ElementType.METHOD})
  @interface NotificationContent {
  }

  @interface Button {
  }

  @interface NotificationTitle {
  }
}
