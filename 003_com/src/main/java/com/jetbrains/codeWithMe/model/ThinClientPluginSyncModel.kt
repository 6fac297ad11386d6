package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall

/** The plug-in sync calls from a client to its host: disable a plug-in by its id. */
class ThinClientPluginSyncModel {
  val disablePlugin = RdCall<String, Unit>()
}

/**
 * One model per protocol: later calls return the one the first call created.
 */
val IProtocol.thinClientPluginSyncModel: ThinClientPluginSyncModel
  get() = getOrCreateExtension(ThinClientPluginSyncModel::class) { ThinClientPluginSyncModel() }
