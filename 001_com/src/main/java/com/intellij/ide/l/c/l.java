package com.intellij.ide.l.c;

// Called back when a context's licence is settled.
public interface l {
}
