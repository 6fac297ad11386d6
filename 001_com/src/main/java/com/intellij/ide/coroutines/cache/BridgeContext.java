package com.intellij.ide.coroutines.cache;

import com.intellij.ide.cache.ApplicationBuildDates;
import com.intellij.ide.coroutines.SessionHost;

// The licensing descriptor of a product's session on its host.
public class BridgeContext extends ApplicationBuildDates {
  private final SessionHost host;
  private final String sessionId;
  private final int id;

  public BridgeContext(int keyHigh, int keyLow, SessionHost host, String sessionId, int id) {
    this.host = host;
    this.sessionId = sessionId;
    this.id = id;
  }
}
