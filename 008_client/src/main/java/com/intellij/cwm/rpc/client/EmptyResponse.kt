package com.intellij.cwm.rpc.client

import kotlinx.serialization.Serializable

/** The reply of a call that returns nothing. */
@Serializable
object EmptyResponse
