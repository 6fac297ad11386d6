package com.intellij.openapi.graph.layout.multipage;

/**
 * Declares no members; LayoutCallback.layoutDone receives it as its only argument.
 */
public interface MultiPageLayout
{
}
