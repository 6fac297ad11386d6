package com.intellij.ide.cache.client

import com.intellij.ide.cache.ModelHost
import com.intellij.ide.remote2.Participant
import com.intellij.openapi.project.Project
import com.intellij.platform.split.connection.model.ProductInfo
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.Future
import java.util.function.BiConsumer

/** The licensing client of a host product that is not a plug-in of this one: the host's plug-ins are its products. */
class DefaultClientSession(
  host: ModelHost,
  val products: List<ProductInfo.Plugin>,
  embedded: Boolean,
  buildNumber: String,
  val standalone: Boolean,
  participants: List<Participant>,
  key: Long,
  serverAddress: String,
  project: Future<Project>,
  onLicenseCheck: (Project, Boolean) -> Unit,
  onLicensingFacade: (Project, LicensingFacade) -> Unit,
  workspaceDir: File,
) : ClientSession2(host, if (embedded) 1 else 0, buildNumber, participants, serverAddress, (key ushr 32).toInt(), project,
                   BiConsumer(onLicenseCheck), (key shl 32 ushr 32).toInt(), BiConsumer(onLicensingFacade), workspaceDir)
