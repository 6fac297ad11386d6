package com.intellij.openapi.graph.view.hierarchy;

/**
 * Declares no members; Graph2D gets and sets one through its hierarchy manager accessors.
 */
public interface HierarchyManager
{
}
