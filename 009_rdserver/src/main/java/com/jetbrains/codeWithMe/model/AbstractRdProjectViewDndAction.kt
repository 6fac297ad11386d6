package com.jetbrains.codeWithMe.model

/** The frontend's drag-and-drop in the project view: the dragged nodes and the node they were dropped on. */
abstract class AbstractRdProjectViewDndAction(val sourceNodeIds: List<Int>, val targetNodeId: Int)
