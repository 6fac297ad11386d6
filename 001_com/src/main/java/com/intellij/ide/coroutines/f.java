package com.intellij.ide.coroutines;

// A licence entry registered for a context.
public interface f {
}
