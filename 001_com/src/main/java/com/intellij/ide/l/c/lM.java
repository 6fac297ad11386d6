package com.intellij.ide.l.c;

// Why the licence server refused a ticket.
public class lM extends Exception {
}
