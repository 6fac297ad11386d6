// Stand-in for the host platform's session of one client.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;

public interface ClientSession {
  ClientId getClientId();
}
