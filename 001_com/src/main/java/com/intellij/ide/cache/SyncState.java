package com.intellij.ide.cache;

// The state of the paid-plugin sync.
public class SyncState {
}
