package com.intellij.openapi.graph.layout.hierarchic.incremental;

public interface LayerConstraint
{
  int getPriority();

  void setPriority(int i);
}
