package com.intellij.ide.l.l;

// A state of the remote licence UI.
public class y {
}
