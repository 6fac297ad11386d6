package com.jetbrains.codeWithMe.client

import kotlinx.serialization.Serializable

// The value types that the client descriptors carry: each is serialised as its plain string.

@Serializable @JvmInline value class ClientFeature(val id: String)

/**
 * Inline classes: no wrapper object exists at runtime except where one is used as nullable or
 * generic.
 */
@Serializable @JvmInline value class ClientTag(val value: String)

@Serializable @JvmInline value class Flags(val value: String)

@Serializable @JvmInline value class Extras(val value: String)

@Serializable @JvmInline value class License(val value: String)

@Serializable @JvmInline value class Proxy(val url: String)

@Serializable @JvmInline value class Role(val id: String)

@Serializable @JvmInline value class Entry(val value: String)

@Serializable @JvmInline value class ExtraData(val value: String)
