package com.intellij.ide.cache;

import com.intellij.ide.coroutines.api.SessionInfo;
import java.util.List;

// A request for the licences of a signed-in account.
public class CacheRequest {
  private final SessionInfo info;
  private final CacheKind kind;
  private final List items;

  public CacheRequest(SessionInfo info, CacheKind kind, List items, long key) {
    this.info = info;
    this.kind = kind;
    this.items = items;
  }
}
