// Stands in for the host platform's product information, read from system properties (idea.build.number as
// CODE-1.2.3, idea.build.date in epoch milliseconds, idea.is.eap, idea.version.name, idea.product.name).
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.BuildNumber;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoEx getShadowInstance() {
    return INSTANCE;
  }

  @Override
  public BuildNumber getBuild() {
    String text = System.getProperty("idea.build.number", "");
    int dash = text.indexOf('-');
    String numbers = text.substring(dash + 1);
    // A non-numeric part such as SNAPSHOT throws here; the platform's parser accepts it.
    List<Integer> components = numbers.isEmpty() ? List.of() : Arrays.stream(numbers.split("\\.")).map(Integer::valueOf).toList();
    return new BuildNumber(text.substring(0, Math.max(dash, 0)), components);
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return getBuildTime();
  }

  @Override
  public Calendar getBuildTime() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(Long.getLong("idea.build.date", 0L));
    return calendar;
  }

  @Override
  public boolean isEAP() {
    return Boolean.getBoolean("idea.is.eap");
  }

  @Override
  public String getVersionName() {
    return System.getProperty("idea.version.name", "");
  }

  @Override
  public String getFullApplicationName() {
    return System.getProperty("idea.product.name", "");
  }
}
