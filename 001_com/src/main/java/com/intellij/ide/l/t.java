package com.intellij.ide.l;

// Tracks the licence-server tickets.
public interface t {
}
