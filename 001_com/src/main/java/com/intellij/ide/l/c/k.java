package com.intellij.ide.l.c;

// Holds the licence registry's shared state.
public class k {
}
