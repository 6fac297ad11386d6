/*
 * Wraps a LinkConnectionFlow as a ConnectionTarget and hands connect straight to it.
 */
package com.jetbrains.thinclient.connection.session

import com.jetbrains.thinclient.link.LinkConnectionFlow

class LinkTarget(private val connection: LinkConnectionFlow) : ConnectionTarget {
    /**
     * Read once at construction, so later changes to the flow's name do not show here.
     */
    override val name: String = connection.name
    override suspend fun connect() {
        connection.connect()
    }
}
