package com.intellij.openapi.graph.layout.multipage;

/**
 * Declares one abstract method, so a lambda or method reference can implement it.
 */
public interface LayoutCallback
{
  void layoutDone(MultiPageLayout _multiPage);
}
