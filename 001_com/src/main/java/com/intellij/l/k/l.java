package com.intellij.l.k;

// A licence.
public abstract class l {
}
