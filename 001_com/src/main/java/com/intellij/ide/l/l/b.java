package com.intellij.ide.l.l;

// The kinds of card of the licence dialog.
public enum b {
}
