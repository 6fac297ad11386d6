package com.intellij.ide.remote;

// One kind of remote licence UI segment.
public interface p {
}
