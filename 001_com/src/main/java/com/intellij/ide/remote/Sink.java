package com.intellij.ide.remote;

// Takes a dispatched event of the licence model, keyed by two halves.
public interface Sink {
  /**
   * Called for each dispatched event, with the key's high and low halves.
   */
  void dispatch(int keyHigh, int keyLow);
}
