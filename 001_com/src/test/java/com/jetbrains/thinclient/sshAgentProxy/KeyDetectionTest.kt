package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class KeyDetectionTest {
  @Test
  fun `the dialog hints the detected default key, which serves when no key file is given`(@TempDir home: Path) = runBlocking {
    // Saved so the real home is restored in finally, since other tests in the same JVM read
    // user.home.
    val userHome = System.getProperty("user.home")
    System.setProperty("user.home", home.toString())
    try {
      // Only id_rsa has a private file here; a lone id_ed25519.pub must not be picked as the
      // default.
      val key = Files.createDirectories(home.resolve(".ssh")).resolve("id_rsa").also { Files.writeString(it, "key") }
      Files.writeString(home.resolve(".ssh/id_ed25519.pub"), "public")
      val state = AuthDialogState()
      val field = TextFieldWithBrowseButton()
      SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(state, Cell(field))(this)
      assertEquals(key.toString(), field.emptyText.text)
      assertEquals(key.toString(), state.connectionParams.resolvedKeyPath)
      // An explicit file path overrides the detected default key.
      state.connectionParams.filePath = "/keys/other"
      assertEquals("/keys/other", state.connectionParams.resolvedKeyPath)
    }
    finally {
      System.setProperty("user.home", userHome)
    }
  }
}
