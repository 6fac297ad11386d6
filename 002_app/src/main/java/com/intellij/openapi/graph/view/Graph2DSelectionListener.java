package com.intellij.openapi.graph.view;

/**
 * Declares no members; Graph2D registers it through addGraph2DSelectionListener.
 */
public interface Graph2DSelectionListener
{
}
