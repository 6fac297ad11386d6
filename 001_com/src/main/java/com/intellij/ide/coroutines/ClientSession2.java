package com.intellij.ide.coroutines;

// A product's licensing client, as the licence screens and checks hold it.
public abstract class ClientSession2 {
}
