package com.intellij.ide.cache;

// A licence element read from a file.
public class FileCacheEntry {
}
