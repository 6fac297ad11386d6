package com.jetbrains.codeWithMe.model

/**
 * A declined drop, with its reason as text.
 */
class RdProjectViewDndDeclined(val reason: String) : AbstractRdProjectViewDndResult()
