package com.intellij.ide.l.k;

// An event of the remote licence UI.
public class e {
}
