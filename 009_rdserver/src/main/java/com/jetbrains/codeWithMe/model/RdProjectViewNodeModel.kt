package com.jetbrains.codeWithMe.model

/** A node of the project-view tree as the frontend shows it. */
data class RdProjectViewNodeModel(val id: Int, val parentId: Int?, val text: String, val isLeaf: Boolean)
