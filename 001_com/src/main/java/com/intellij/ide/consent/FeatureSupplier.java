package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;

// The dialog asking for a feature's consent.
public class FeatureSupplier extends DialogWrapper {
  private final ClientChannel origin;
  private final FeatureHandle handle;

  public FeatureSupplier(long key, ClientChannel origin, FeatureHandle handle, String displayName) {
    this.origin = origin;
    this.handle = handle;
    setTitle(displayName);
  }
}
