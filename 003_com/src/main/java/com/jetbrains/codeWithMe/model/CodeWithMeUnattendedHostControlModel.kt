package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property

/** The unattended host's control calls from a client: the client's licensing state as JSON. */
class CodeWithMeUnattendedHostControlModel {
  /**
   * Null until a value is set.
   */
  val licensingFacadeJson = Property<String?>(null)
}

/**
 * One model per protocol, made on first access.
 */
val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = getOrCreateExtension(CodeWithMeUnattendedHostControlModel::class) { CodeWithMeUnattendedHostControlModel() }
