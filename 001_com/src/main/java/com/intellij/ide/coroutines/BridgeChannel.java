package com.intellij.ide.coroutines;

// The channel of a licensing client to its session.
public class BridgeChannel {
}
