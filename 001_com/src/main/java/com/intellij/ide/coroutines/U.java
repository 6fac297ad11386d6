package com.intellij.ide.coroutines;

// A handler of licence events.
public interface U {
}
