package com.intellij.ide.cache;

// A licence check ended by a marker element.
public class AbortException extends Exception {
}
