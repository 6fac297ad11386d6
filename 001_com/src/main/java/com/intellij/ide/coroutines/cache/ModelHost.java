package com.intellij.ide.coroutines.cache;

/** Holder of the licensing model that remote work is invoked on. */
public interface ModelHost {
}
