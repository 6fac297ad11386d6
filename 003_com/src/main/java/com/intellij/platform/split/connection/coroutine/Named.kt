/*
 * Defines a contract for types that expose a read-only string name.
 */
package com.intellij.platform.split.connection.coroutine

interface Named {
    val name: String
}
