package com.intellij.ide.coroutines;

// The host of a product's licensing session.
public class SessionHost {
}
