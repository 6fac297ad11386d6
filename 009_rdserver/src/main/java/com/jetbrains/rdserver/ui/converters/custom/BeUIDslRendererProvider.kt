/*
 * Chooses the list cell renderer the UI DSL builds. It returns a BeUIDslListRowRenderer when the
 * rd-server renderer flag is on and the client check passes, and otherwise falls back to the
 * default provider's renderer.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.ui.dsl.listCellRenderer.impl.DefaultUiDslRendererProvider
import javax.swing.ListCellRenderer

internal class BeUIDslRendererProvider: DefaultUiDslRendererProvider() {
  override fun <T> getLcrRenderer(renderContent: Function1<LcrRow<T>, Unit>): ListCellRenderer<T> {
    try {
      if (BeUIDslListRowRenderer.WhenMappings.getUseRdServerRenderer()) {
        if (isApplicable()) {
          return BeUIDslListRowRenderer(renderContent)
        }
      }
      val lcrRenderer = super.getLcrRenderer(renderContent)
      return lcrRenderer
    } catch (e: RuntimeException) {
      throw wrapException(e)
    }
  }

  /**
   * Returns true only when being under the local client id matches isOnBackend; for example,
   * backend with a local id gives true, and backend with a remote id gives false.
   */
  private fun isApplicable(): Boolean {
    val isOnBackend = BeUIDslListRowRenderer.WhenMappings.isOnBackend()
    try {
      // The local-client state is inverted unless the flag is set
      return ClientId.isCurrentlyUnderLocalId() == isOnBackend
    } catch (e: RuntimeException) {
      throw wrapException(e)
    }
  }

  private fun wrapException(e: RuntimeException): RuntimeException {
    return e
  }
}
