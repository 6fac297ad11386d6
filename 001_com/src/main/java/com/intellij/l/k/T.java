package com.intellij.l.k;

// A licence read from a licence key.
public abstract class T extends l {
}
