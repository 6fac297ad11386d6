package com.jetbrains.rdserver.unattendedHost

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

// Stores the new-UI choice that premain made for this session.
internal class UnattendedStarterUtilStartClosure2 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Saving also reapplies the default look and feel, so the UI follows the stored choice.
    ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
  }
}
