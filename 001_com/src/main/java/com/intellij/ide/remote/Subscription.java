package com.intellij.ide.remote;

// A listener's subscription to a value of the licence model; running it unsubscribes.
public interface Subscription {
  /**
   * Ends the subscription; after it, the listener should get no more values.
   */
  void unsubscribe();
}
