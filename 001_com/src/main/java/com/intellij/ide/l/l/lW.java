package com.intellij.ide.l.l;

// The licence window of a licensing provider.
public class lW extends lz {
  private final p provider;

  public lW(p provider, long key) {
    this.provider = provider;
  }
}
