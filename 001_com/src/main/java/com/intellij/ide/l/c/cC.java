package com.intellij.ide.l.c;

// Reads the claims of a decoded licence-server token.
public class cC {
}
