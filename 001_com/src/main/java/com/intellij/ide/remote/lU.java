package com.intellij.ide.remote;

// A subscription to a remote licence UI segment.
public interface lU {
}
