package com.intellij.ide.remote;

import com.intellij.ide.api.CardContext;
import com.intellij.ide.api.ConnectionSettings;
import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.coroutines.SessionContext;
import com.intellij.ide.trial.ClientFeatureDescription;

// A licence card of a product's session: its context, feature, product, settings and card context.
public abstract class AbstractRemoteSession {
  protected final SessionContext context;
  protected final ClientFeatureDescription feature;
  protected final ClientSession2 session;
  protected final ConnectionSettings settings;
  protected final CardContext cardContext;

  protected AbstractRemoteSession(SessionContext context, ClientFeatureDescription feature, ClientSession2 session,
                                  ConnectionSettings settings, long key, CardContext cardContext) {
    this.context = context;
    this.feature = feature;
    this.session = session;
    this.settings = settings;
    this.cardContext = cardContext;
  }

  public abstract void openBrowser(long key);
}
