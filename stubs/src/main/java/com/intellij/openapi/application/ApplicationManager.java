// Stand-in for the host platform's holder of the running application.
package com.intellij.openapi.application;

public final class ApplicationManager {
  private static volatile Application application;

  public static Application getApplication() {
    return application;
  }

  public static void setApplication(Application instance) {
    application = instance;
  }
}
