package com.intellij.ide.remote;

// The owner segment of a card controller.
public interface e extends V {
}
