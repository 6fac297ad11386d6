package com.intellij.ide.l;

// A licensing session.
public interface o {
}
