package com.jetbrains.rdserver.ui.intentions

import com.intellij.openapi.diagnostic.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * The whole package logs under the AltEnterMenu category.
 */
internal val LOG: Logger = Logger.getInstance(AltEnterMenu::class.java)

/** Ids of the Alt+Enter menu items, unique in the backend. */
internal val idCounter: AtomicInteger = AtomicInteger()
