package com.intellij.ide.cache;

// The state of a licence source attached to a product.
public class NodeState {
}
