package com.intellij.ide.l.c;

// Stops a JSON walk once its handler has what it needs.
public class cn extends RuntimeException {
}
