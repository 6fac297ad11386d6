/*
 * Declares a singleton object with no members and no state.
 */
package com.intellij.platform.split.connection.channel

object ConnectionUtils
