/*
 * Reacts to the selected editor: with none, an empty structure model goes to the frontend;
 * otherwise view data is built once and reused for every refresh signal.
 */
package com.jetbrains.rdserver

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.collectLatest

internal class BackendFileStructureHostClosure2x1x1(
  private val host: BackendFileStructureHost,
) {
  suspend operator fun invoke(editor: SelectedEditor?) {
    try {
      if (editor == null) {
        val model = host.emptyStructureModel()
        host.sendStructureModelToFrontend(model)
      }
      else {
        val data = host.buildStructureViewData(editor)
        // Rebuild the structure for the latest refresh signal only
        host.refreshFlow.collectLatest {
          BackendFileStructureHostCollect(host, data, editor)(it)
        }
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      BackendFileStructureHost.LOG.error(e)
    }
  }
}
