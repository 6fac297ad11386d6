package com.intellij.ide.coroutines.stats;

// Reports the licence dialog's usage statistics.
public interface c {
}
