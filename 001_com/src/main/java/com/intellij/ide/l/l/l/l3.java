package com.intellij.ide.l.l.l;

// A banner of the licence dialog.
public interface l3 {
}
