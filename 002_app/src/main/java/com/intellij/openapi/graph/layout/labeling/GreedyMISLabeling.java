package com.intellij.openapi.graph.layout.labeling;

public interface GreedyMISLabeling extends MISLabelingAlgorithm
{
}
