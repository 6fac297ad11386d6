package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.ui.dsl.builder.SpacingConfiguration

/** The tighter spacing of the requester's pid and executable. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1 : SpacingConfiguration {
  /**
   * No vertical gap between the rows of the pid and executable.
   */
  override val verticalComponentGap: Int get() = 0
}
