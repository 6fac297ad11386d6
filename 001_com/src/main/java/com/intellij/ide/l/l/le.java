package com.intellij.ide.l.l;

import com.intellij.openapi.ui.DialogWrapper;

// The dialog that asks what to do when the product is not licensed.
public class le extends DialogWrapper {
  private final p provider;

  public le(p provider, long key) {
    this.provider = provider;
  }
}
