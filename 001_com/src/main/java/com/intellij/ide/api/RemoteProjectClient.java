package com.intellij.ide.api;

import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.trial.ClientFeatureDescription;

// The client that starts a product's trial.
public class RemoteProjectClient {
  private final ConnectionSettings settings;
  private final ClientSession2 session;
  private final ClientFeatureDescription feature;

  public RemoteProjectClient(ConnectionSettings settings, ClientSession2 session, long key, ClientFeatureDescription feature) {
    this.settings = settings;
    this.session = session;
    this.feature = feature;
  }
}
