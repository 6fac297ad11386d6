package com.intellij.ide.cache;

// A registry of licence sources kept for the licensing model's host.
public abstract class BaseRegistry {
  protected final ModelHost modelHost;
  protected final String name;

  protected BaseRegistry(ModelHost modelHost, String name) {
    this.modelHost = modelHost;
    this.name = name;
  }
}
