package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.diagnostic.Logger

/**
 * One logger, under one category name, for the unattended host classes here.
 */
internal val logger: Logger = Logger.getInstance("#com.jetbrains.thinclient.unattendedHost")
