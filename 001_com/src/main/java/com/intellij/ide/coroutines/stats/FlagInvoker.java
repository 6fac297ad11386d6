package com.intellij.ide.coroutines.stats;

// The channel through which a licensing event logger reports its flags.
public class FlagInvoker {
  final RemoteEventLogger logger;

  public FlagInvoker(RemoteEventLogger logger, long key) {
    this.logger = logger;
  }
}
