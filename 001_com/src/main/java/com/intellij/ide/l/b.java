package com.intellij.ide.l;

// The licence handler of a session.
public interface b {
}
