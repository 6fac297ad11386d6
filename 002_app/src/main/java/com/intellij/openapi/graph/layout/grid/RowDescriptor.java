package com.intellij.openapi.graph.layout.grid;

public interface RowDescriptor
{
}
