package com.intellij.ide.l.c;

// A licence-server answer that cannot be read.
public class L extends Exception {
}
