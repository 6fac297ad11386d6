/*
 * Holds one client's description as an immutable serializable record: name, path, kind and the two
 * Flags values are required, and every other property is optional, defaulting to null (enabled
 * defaults to false).
 */
package com.jetbrains.codeWithMe.client

import kotlinx.serialization.Serializable

/**
 * When decoding, absent optional fields take these defaults.
 */
@Serializable
data class ClientDescriptor(
    val name: String,
    val path: String,
    val kind: Kind,
    val title: String? = null,
    val description: String? = null,
    val from: Flags,
    val to: Flags,
    val enabled: Boolean = false,
    val items: List<Flags>? = null,
    val owner: Flags? = null,
    val extra: Extras? = null,
    val flags: Set<ClientFeature>? = null,
    val flag: Boolean? = null,
    val label: String? = null,
    val options: Map<String, String>? = null,
    val note: String? = null,
    val active: Boolean? = null,
) {
    /**
     * The serialization plugin attaches serializer() to this companion, so
     * ClientDescriptor.serializer() resolves through it.
     */
    companion object
}
