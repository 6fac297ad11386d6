package com.intellij.ide.l;

// A licensed product.
public interface p {
}
