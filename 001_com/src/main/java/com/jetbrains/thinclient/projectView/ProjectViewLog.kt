package com.jetbrains.thinclient.projectView

import com.intellij.openapi.diagnostic.Logger

/**
 * One logger, under one category name, for the project view classes here.
 */
internal val LOG: Logger = Logger.getInstance("#com.jetbrains.thinclient.projectView")
