package com.intellij.ide.l.c;

// A handler of the values that a JSON walk meets.
public abstract class n {
}
