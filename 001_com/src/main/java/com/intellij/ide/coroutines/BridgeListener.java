package com.intellij.ide.coroutines;

/** Work that the bridge runs for a remote event. */
public interface BridgeListener {
  void run();
}
