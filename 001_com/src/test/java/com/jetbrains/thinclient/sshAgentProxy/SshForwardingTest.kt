package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.application
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.thinclient.remoteSession
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.nio.file.Path

class SshForwardingTest {
  @Test
  fun `switching forwarding on tells the host`() {
    remoteSession()
    val model = SshAgentProxyModel()
    // The listener is subscribed directly, so each settings change must reach model.enabled before
    // the next line; no waiting is done.
    application.messageBus.connect().subscribe(SshAgentForwardingSettingsListener.TOPIC, SshAgentProxyEndPointAppSessionInitializedClosure(model))
    SshAgentForwardingSettings.getInstance().forwardingEnabled = true
    assertTrue(model.enabled.value)
    SshAgentForwardingSettings.getInstance().forwardingEnabled = false
    assertEquals(false, model.enabled.value)
  }

  @Test
  fun `a key file is served by an isolated agent that lists and signs with it only`(@TempDir dir: Path) {
    // The test is skipped, not failed, where the OpenSSH binaries are not in /usr/bin.
    assumeTrue(File("/usr/bin/ssh-agent").canExecute() && File("/usr/bin/ssh-keygen").canExecute())
    val key = dir.resolve("id_ed25519").toFile()
    // The empty passphrase lets the agent load the key without a prompt; the -C comment is what
    // the identity check expects.
    assertEquals(0, ProcessBuilder("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-C", "test key", "-f", key.path).start().waitFor())
    val connector = IsolatedSshAgentConnector.createConnector(emptyMap()) { File("/usr/bin") }
    // Starts from an empty agent so single() below sees only this key.
    connector.clearKeys()
    connector.addSshKey(key)
    val connection = SshAgentConnectionOverProxy(AgentProxy(connector))
    val identity = connection.requestIdentities(RequestIdentitiesArg(null)).single()
    assertEquals("test key", String(identity.comment))
    val signature = connection.sign(SignRequestArg(identity.publicBlob, "data".toByteArray(), 0u, null, null))
    assertTrue((signature as SuccessSignRequestResult).signature.isNotEmpty())
    // After clearing, the same connection must list no identities.
    connector.clearKeys()
    assertTrue(connection.requestIdentities(RequestIdentitiesArg(null)).isEmpty())
  }
}
