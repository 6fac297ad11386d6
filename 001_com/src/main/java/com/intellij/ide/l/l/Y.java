package com.intellij.ide.l.l;

// A product that the licence dialog's choice applies to.
public interface Y {
}
