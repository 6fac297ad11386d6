/*
 * Holds one client's name, path, URLs, feature modules and optional extras as a
 * kotlinx-serializable value.
 */
package com.jetbrains.codeWithMe.client

import kotlin.DeprecationLevel
import kotlinx.serialization.Serializable

/**
 * The last three properties default to null, so decoded input may omit them; clientUrl and jreUrl
 * are still serialized, but referencing them from Kotlin fails to compile.
 */
@Serializable
data class ClientDescriptor(
  val name: String,
  val path: String,
  @Deprecated(level = DeprecationLevel.ERROR,
              message = "Do not use, only compatibleClientUrl defines a unique ID for client")
  val clientUrl: String,
  val mirrorUrl: String?,
  @Deprecated(level = DeprecationLevel.ERROR,
              message = "Do not use, only compatibleJreUrl defines a unique ID for jre")
  val jreUrl: String?,
  val modules: Set<ClientFeature>,
  val extras: List<ClientTag>? = null,
  val extraArgs: String? = null,
  val launcherUrl: String? = null)
