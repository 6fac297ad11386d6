package com.intellij.ide.coroutines;

// A listener of licensing bridge events.
public interface BridgeListener {
}
