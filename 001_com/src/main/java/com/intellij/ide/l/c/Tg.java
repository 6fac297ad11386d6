package com.intellij.ide.l.c;

// A key of a JSON document.
public class Tg {
}
