package com.intellij.ide.api;

// A parsed licence-server token.
public interface L {
}
