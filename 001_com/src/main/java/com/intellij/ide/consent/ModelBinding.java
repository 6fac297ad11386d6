package com.intellij.ide.consent;

// Binds a consent model to its session: the binding's task state, visibility and listeners.
public abstract class ModelBinding {
  protected final RemoteSessionProxy requestor;

  protected ModelBinding(RemoteSessionProxy requestor) {
    this.requestor = requestor;
  }

  protected abstract void bind(long sessionId, com.intellij.ide.cache.TaskState handle);

  public abstract boolean isVisible(long windowIndex);

  public abstract void activate(long appId);

  abstract void fireListeners(long sessionId);
}
