package com.intellij.ide.l.c;

// A query asked of the data of a licence key.
public class ld {
}
