package com.intellij.ide.l.c;

// The licence status of a product.
public class c_ {
}
