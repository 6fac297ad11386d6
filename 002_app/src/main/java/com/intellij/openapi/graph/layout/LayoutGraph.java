package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Graph;

/**
 * wrap maps this type by name to impl.layout.LayoutGraphImpl.
 */
public interface LayoutGraph extends Graph
{
}
