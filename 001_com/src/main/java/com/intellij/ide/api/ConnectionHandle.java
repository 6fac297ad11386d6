package com.intellij.ide.api;

// The connection controller of a licence dialog opened for a resource.
public class ConnectionHandle extends ConnectionController {
  private final ResourceProvider provider;

  public ConnectionHandle(ResourceProvider provider, long key) {
    this.provider = provider;
  }
}
