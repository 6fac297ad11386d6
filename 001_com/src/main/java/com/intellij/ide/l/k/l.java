package com.intellij.ide.l.k;

// The kind of licence a licence card shows.
public interface l {
}
