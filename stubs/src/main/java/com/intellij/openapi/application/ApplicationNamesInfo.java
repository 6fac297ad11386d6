// Stands in for the host platform's product names, read from the system property idea.product.name.
package com.intellij.openapi.application;

import java.util.Locale;

public final class ApplicationNamesInfo {
  private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

  public static ApplicationNamesInfo getInstance() {
    return INSTANCE;
  }

  public String getFullProductName() {
    return System.getProperty("idea.product.name", "");
  }

  public String getLowercaseProductName() {
    return getFullProductName().toLowerCase(Locale.ROOT);
  }
}
