package com.intellij.ide.l.c;

// the licence server's refusal of this user.
public class cm extends lM {
}
