package com.jetbrains.codeWithMe.model

/** The frontend asks the project view to select a file. */
abstract class RdProjectViewSelectFromFrontend(val requestFocus: Boolean)
