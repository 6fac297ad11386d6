package com.intellij.ide.l.c;

// The licence server's refusal of an old ticket's reuse.
public class c8 extends lM {
}
