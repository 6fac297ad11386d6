package com.intellij.ide.l.c;

// The licence server's refusal when its limit is reached.
public class lD extends lM {
}
