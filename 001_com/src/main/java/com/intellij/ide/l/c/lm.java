package com.intellij.ide.l.c;

// A failure while asking the licence server.
public class lm extends RuntimeException {
}
