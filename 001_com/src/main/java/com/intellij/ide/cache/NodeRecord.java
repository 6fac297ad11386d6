package com.intellij.ide.cache;

// The record of a licensed product in the registry of licence sources.
public class NodeRecord {
}
