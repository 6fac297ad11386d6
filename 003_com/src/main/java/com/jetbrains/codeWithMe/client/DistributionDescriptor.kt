/*
 * Describes one serializable distribution, holding its name, version, platform, URL fields,
 * modules and tags, plus optional license, signature, checksum, description, source and extra
 * data.
 */
package com.jetbrains.codeWithMe.client

import kotlin.DeprecationLevel
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs every property without a default, including the nullable
 * compatibleClientUrl and compatibleJreUrl, to be present in decoded input. jreUrl and arch are
 * still serialized, but their ERROR-level deprecation makes any Kotlin reference to them fail to
 * compile.
 */
@Serializable
data class DistributionDescriptor(
  val name: String,
  val version: String,
  val clientUrl: Flags? = null,
  @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre", level = DeprecationLevel.ERROR)
  val jreUrl: Flags? = null,
  val platform: String,
  @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client", level = DeprecationLevel.ERROR)
  val arch: String,
  val compatibleClientUrl: String?,
  val compatibleJreUrl: String?,
  val license: License? = null,
  val modules: List<Flags>,
  val signature: Flags? = null,
  val checksum: Extras? = null,
  val tags: Set<ClientFeature>,
  val description: String? = null,
  val source: String? = null,
  val extra: Flags? = null
)
