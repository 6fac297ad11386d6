package com.intellij.ide.cache;

// A query asked of the data of a licence key.
public class cP {
}
