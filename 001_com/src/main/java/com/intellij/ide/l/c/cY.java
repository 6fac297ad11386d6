package com.intellij.ide.l.c;

// The licence server's refusal of this product.
public class cY extends lM {
}
