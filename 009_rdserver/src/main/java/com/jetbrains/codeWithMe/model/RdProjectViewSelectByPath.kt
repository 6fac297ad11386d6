package com.jetbrains.codeWithMe.model

/**
 * Selects by a path string; requestFocus is passed to the base class.
 */
class RdProjectViewSelectByPath(val path: String, requestFocus: Boolean) : RdProjectViewSelectFromFrontend(requestFocus)
