package com.jetbrains.thinclient.link

/**
 * Sealed, so implementations stay in this package and module, such as LinkConnectionLoop's
 * commands.
 */
sealed interface LinkCommand
