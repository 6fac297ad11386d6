package com.intellij.ide.api;

// The state of a licence-gated request.
public interface H {
}
