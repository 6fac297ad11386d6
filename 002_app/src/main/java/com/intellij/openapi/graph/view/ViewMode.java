package com.intellij.openapi.graph.view;

/**
 * Declares no members; AbstractLocalViewCreator.createHoverTrigger returns it.
 */
public interface ViewMode
{
}
