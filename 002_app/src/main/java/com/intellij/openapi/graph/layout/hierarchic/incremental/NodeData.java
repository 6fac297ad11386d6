package com.intellij.openapi.graph.layout.hierarchic.incremental;

public interface NodeData
{
}
