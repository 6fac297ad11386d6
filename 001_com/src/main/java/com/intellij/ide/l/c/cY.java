package com.intellij.ide.l.c;

// the licence server's refusal of this product.
public class cY extends lM {
}
