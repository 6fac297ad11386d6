package com.jetbrains.codeWithMe.model

import java.util.concurrent.ConcurrentHashMap

/** The backend settings pages open in a frontend, by id. */
class RemoteSettingsSession {
  /**
   * Concurrent, so pages may be added and removed from several threads without locking.
   */
  val configurablesModels: MutableMap<String, ConfigurableModel> = ConcurrentHashMap()
}
