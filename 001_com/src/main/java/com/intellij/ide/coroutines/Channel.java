package com.intellij.ide.coroutines;

// A channel to a licence source.
public class Channel {
}
