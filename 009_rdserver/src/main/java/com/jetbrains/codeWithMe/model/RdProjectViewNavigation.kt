package com.jetbrains.codeWithMe.model

/** The frontend asks to open the given project-view nodes. */
class RdProjectViewNavigation(val nodeIds: List<Int>, val requestFocus: Boolean)
