package com.jetbrains.codeWithMe.model

/** What the host did with a drag-and-drop of the frontend's project view. */
abstract class AbstractRdProjectViewDndResult
