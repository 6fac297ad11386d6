package com.jetbrains.codeWithMe.model

/** A node of a file's structure as the frontend shows it. */
data class RdStructureNode(val text: String, val children: List<RdStructureNode>)
