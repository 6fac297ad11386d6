package com.intellij.ide.client.model;

import com.intellij.ide.api.CardContext;

// The card context of the licence actions' model.
public class ProxyKind extends CardContext {
}
