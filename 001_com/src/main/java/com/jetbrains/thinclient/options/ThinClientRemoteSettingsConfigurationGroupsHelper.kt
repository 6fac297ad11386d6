package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.RemoteSettingsSession

/** Makes the frontend's pages of the backend's settings pages, and finds them by id. */
class ThinClientRemoteSettingsConfigurationGroupsHelper(private val session: ClientAppSession) {
  /**
   * Keyed by project and id, so one id can map to different pages in different projects, and a
   * null project is a valid key. Every access holds the lock on this.
   */
  private val configurables = HashMap<Pair<Project?, String>, Configurable>()

  @Synchronized
  fun createConfigurables(settingsSession: RemoteSettingsSession, infos: List<ConfigurableInfo>): List<ThinClientRemoteConfigurable> =
    infos.map { info -> ThinClientRemoteConfigurable(settingsSession, session, info).also { configurables[it.getProject() to it.getId()] = it } }

  @Synchronized
  fun getConfigurableFromId(project: Project?, id: String): Configurable? = configurables[project to id]

  companion object {
    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper = session.service()
  }
}
