package com.intellij.ide.coroutines;

// The context a licence text is asked for.
public interface o {
}
