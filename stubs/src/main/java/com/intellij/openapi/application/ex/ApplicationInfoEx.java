// Stands in for the host platform: the running product's version and build information.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;
import java.util.Calendar;

public abstract class ApplicationInfoEx extends ApplicationInfo {
  public abstract Calendar getMajorReleaseBuildDate();

  public abstract Calendar getBuildTime();

  public abstract boolean isEAP();

  public abstract String getVersionName();

  public abstract String getFullApplicationName();
}
