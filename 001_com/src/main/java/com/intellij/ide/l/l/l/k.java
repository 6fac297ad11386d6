package com.intellij.ide.l.l.l;

// One kind of licence dialog segment.
public interface k {
}
