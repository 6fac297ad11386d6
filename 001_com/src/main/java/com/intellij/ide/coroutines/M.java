package com.intellij.ide.coroutines;

// The licence state of a context.
public interface M {
}
