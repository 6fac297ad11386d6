package com.intellij.ide.l.l;

// The title of a licence-gated request.
public interface s {
}
