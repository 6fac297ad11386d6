package com.intellij.ide.api;

// The model of the licence-server card.
public class lg {
}
