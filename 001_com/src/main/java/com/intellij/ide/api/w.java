package com.intellij.ide.api;

// The licence messages' description of the product.
public interface w {
}
