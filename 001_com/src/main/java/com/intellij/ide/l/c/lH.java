package com.intellij.ide.l.c;

// The licence-server client that asks for tickets.
public class lH {
}
