package com.intellij.ide.remote;

import com.intellij.account.cache.CacheObject;
import com.intellij.ide.cache.ChannelHandleR;
import com.intellij.ide.cache.LicensedAssetResponse;
import com.intellij.ide.cache.ServerStateCache;

// The result of signing in: the licence source that answered and its answer.
public class ConnectionResult {
  private final Object source;
  private final Object answer;

  public ConnectionResult(ServerStateCache source, LicensedAssetResponse answer) {
    this.source = source;
    this.answer = answer;
  }

  public ConnectionResult(ChannelHandleR source, CacheObject answer) {
    this.source = source;
    this.answer = answer;
  }
}
