package com.intellij.ide.api;

import com.intellij.ide.coroutines.BridgeChannel;
import com.intellij.ide.remote2.BridgeSessionConfig;

// The channel of a product's licensing client to its session.
public class ReportDialogs extends BridgeChannel {
  private final BridgeSessionConfig config;

  public ReportDialogs(long key, BridgeSessionConfig config) {
    this.config = config;
  }
}
