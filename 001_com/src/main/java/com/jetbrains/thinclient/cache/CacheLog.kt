/*
 * Logger shared by the cache package, registered under PageLoader.
 */
package com.jetbrains.thinclient.cache

import com.intellij.openapi.diagnostic.Logger

val LOG: Logger = Logger.getInstance(PageLoader::class.java)
