package com.intellij.l.v.l;

// A failure while resolving a digest.
public class T extends RuntimeException {
}
