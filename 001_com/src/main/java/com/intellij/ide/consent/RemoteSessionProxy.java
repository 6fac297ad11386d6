package com.intellij.ide.consent;

import com.intellij.ide.cache.ConsentRequest;
import com.intellij.ide.coroutines.cache.RemoteSource;
import com.intellij.ide.remote.cache.RequestHandler;

// The channel of a consent request to its source.
public class RemoteSessionProxy implements ClientChannel {
  private final Object source;
  private final ConsentRequest request;

  public RemoteSessionProxy(RequestHandler handler, ConsentRequest request) {
    this.source = handler;
    this.request = request;
  }

  public RemoteSessionProxy(RemoteSource source, ConsentRequest request) {
    this.source = source;
    this.request = request;
  }
}
