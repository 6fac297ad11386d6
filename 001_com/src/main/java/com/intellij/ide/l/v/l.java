package com.intellij.ide.l.v;

// A plug-in that a licence covers.
public interface l {
}
