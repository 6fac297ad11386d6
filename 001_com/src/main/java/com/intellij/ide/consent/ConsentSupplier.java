package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

// The dialog asking for the early-access feedback consent.
public class ConsentSupplier extends DialogWrapper {
  private final Consent consent;

  public ConsentSupplier(String displayName, long key, Consent consent) {
    this.consent = consent;
    setTitle(displayName);
  }
}
