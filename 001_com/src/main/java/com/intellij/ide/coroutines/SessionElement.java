package com.intellij.ide.coroutines;

// A component of a licensing session: a licence source.
public interface SessionElement {
}
