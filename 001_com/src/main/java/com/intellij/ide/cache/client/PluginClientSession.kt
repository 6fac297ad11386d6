package com.intellij.ide.cache.client

import com.intellij.ide.cache.ModelHost
import com.intellij.ide.remote2.Participant
import com.intellij.openapi.project.Project
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.Future
import java.util.function.BiConsumer

/** The licensing client of a product that the host embeds as a plug-in. */
class PluginClientSession(
  host: ModelHost,
  embedded: Boolean,
  buildNumber: String,
  participants: List<Participant>,
  serverAddress: String,
  keyHigh: Int,
  project: Future<Project>,
  onLicenseCheck: (Project, Boolean) -> Unit,
  keyLow: Int,
  onLicensingFacade: (Project, LicensingFacade) -> Unit,
  workspaceDir: File,
) : ClientSession2(host, if (embedded) 1 else 0, buildNumber, participants, serverAddress, keyHigh, project,
                   BiConsumer(onLicenseCheck), keyLow, BiConsumer(onLicensingFacade), workspaceDir)
