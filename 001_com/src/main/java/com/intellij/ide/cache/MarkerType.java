package com.intellij.ide.cache;

// A marker licence element that ends a check.
public class MarkerType {
}
