/*
 * Holds one connection's settings as a kotlinx-serializable value; both URIs are encoded through
 * UriSerializer.
 */
package com.jetbrains.codeWithMe.client

import java.net.URI
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent when decoding; the other fields are required.
 */
@Serializable
data class ConnectionInfo(
    val name: String,
    val title: String? = null,
    @Serializable(with = UriSerializer::class)
    val hostUri: URI,
    @Serializable(with = UriSerializer::class)
    val relayUri: URI,
    val proxy: Proxy? = null,
    val roles: Set<Role>,
    val token: String? = null,
    val entries: List<Entry>,
    val port: Int? = null,
    val extra: ExtraData? = null
)
