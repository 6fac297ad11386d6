package com.intellij.openapi.graph.base;

/**
 * Has no members; GraphBase.wrap looks for impl.base.EdgeImpl, else makes a proxy.
 */
public interface Edge
{
}
