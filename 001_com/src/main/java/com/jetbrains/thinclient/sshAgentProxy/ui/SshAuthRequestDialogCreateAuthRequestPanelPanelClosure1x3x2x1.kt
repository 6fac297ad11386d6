/*
 * Looks up a default SSH private key path, records it in the shared dialog state, and, when one is
 * found, shows it as placeholder text in the key field; it runs as a suspend function object.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.UiUtils
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.SshAgentUtil
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope

internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(
  private val authDialogState: AuthDialogState,
  private val keyTextField: Cell<TextFieldWithBrowseButton>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val autodetectedKeyPath = SshAgentUtil.findDefaultSshPrivateKeyPath()

    // Assigned even when null, so a missing key overwrites any earlier detected path in the state.
    authDialogState.connectionParams.autodetectedKeyPath = autodetectedKeyPath
    // Show the detected default key as the empty-field hint
    if (autodetectedKeyPath != null) {
      UiUtils.getEmptyText(keyTextField.component).setText(autodetectedKeyPath)
    }
  }
}
