// Stand-in for the host platform's lookup of client sessions: the session of the application is its service.
package com.intellij.openapi.client;

import com.intellij.openapi.application.Application;

public final class ClientSessionsUtil {
  public static ClientSession getCurrentSession(Application application) {
    return application.getService(ClientSession.class);
  }
}
