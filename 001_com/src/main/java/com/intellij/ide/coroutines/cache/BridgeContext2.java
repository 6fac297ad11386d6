package com.intellij.ide.coroutines.cache;

import java.util.function.Supplier;

// The context a licensing client is created in, given lazily.
public class BridgeContext2 {
  private final Supplier<?> context;

  public BridgeContext2(Supplier<?> context) {
    this.context = context;
  }
}
