/*
 * Sealed contract for named targets that open a connection through the suspending connect call.
 */
package com.jetbrains.thinclient.connection.session

sealed interface ConnectionTarget {
    val name: String
    suspend fun connect()
}
