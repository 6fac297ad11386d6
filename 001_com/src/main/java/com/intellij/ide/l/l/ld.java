package com.intellij.ide.l.l;

// Runs the licence dialog flow for a licensing provider.
public interface ld {
  void l(long key, p provider);
}
