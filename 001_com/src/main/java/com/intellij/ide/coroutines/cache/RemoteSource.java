package com.intellij.ide.coroutines.cache;

// The source of a licensing request.
public class RemoteSource {
}
