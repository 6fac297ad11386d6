package com.intellij.openapi.graph.layout;

public interface ProfitModel
{
}
