package com.intellij.ide.coroutines;

// The answer to a licence message.
public interface R {
}
