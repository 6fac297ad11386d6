package com.jetbrains.codeWithMe.model

/**
 * Moves the source nodes onto the target node; the ids are those of the pane's nodes.
 */
class RdProjectViewDndMove(sourceNodeIds: List<Int>, targetNodeId: Int) : AbstractRdProjectViewDndAction(sourceNodeIds, targetNodeId)
