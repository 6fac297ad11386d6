package com.intellij.ide.l.c;

// The key of one claim of a licence-server token, with the type of its value.
public class M<T> {
}
