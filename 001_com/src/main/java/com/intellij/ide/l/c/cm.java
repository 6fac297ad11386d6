package com.intellij.ide.l.c;

// The licence server's refusal of this user.
public class cm extends lM {
}
