package com.intellij.ide.l.c;

// A ticket of the licence server.
public class cd {
}
