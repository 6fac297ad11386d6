package com.intellij.ide.l.c;

// the licence server's refusal when its limit is reached.
public class lD extends lM {
}
