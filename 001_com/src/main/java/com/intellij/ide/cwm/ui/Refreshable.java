package com.intellij.ide.cwm.ui;

// A licence screen that refreshes on a dispatched event.
public interface Refreshable {
  void dispatch(int keyHigh, int keyLow);
}
