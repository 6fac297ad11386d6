/*
 * Serves the frontend side of SSH agent forwarding. When a client app session starts, it registers
 * handlers on the protocol's sshAgentProxyModel for identity listing and for signing, and mirrors
 * the forwarding setting into the model's enabled flag. Each request goes through
 * configureConnectionWithUserNotification, which checks the setting, reuses stored parameters when
 * they validate, or else shows a modal permission dialog. createConnectionFromParams then opens
 * either the local agent or a shared isolated agent loaded with one key file. Failures become
 * notifications plus an empty list or a FailureSignRequestResult, and log and notification texts
 * come from the companion's cached decryptString.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.impl.ConnectionManager
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope

/**
 * The platform calls appSessionInitialized once per client app session; coroutineScope is only
 * handed on to each SshAuthRequestDialog.
 */
class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  /**
   * Built on first use and then shared by every session of this endpoint; only the SpecifiedKey
   * branch touches it, so the ask-pass support is not created while forwarding uses the local
   * agent.
   */
  private val getIsolatedAgentConnector: IsolatedSshAgentConnector by lazy {
    val ideaAskPassSupport = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(
      ideaAskPassSupport,
      { MsysSshAgentBinariesLocator.getMsysSshAgentDirectory().toFile() },
    )
  }

  override fun appSessionInitialized(lifetime: Lifetime, clientSession: ClientAppSession) {
    val name = javaClass.name
    // Request handlers run on this background scheduler, which matters because the permission
    // dialog blocks the handling thread through invokeAndWait.
    val scheduler = createBackgroundScheduler(lifetime, name)
    val sshAgentProxyModel = clientSession.getProtocol().sshAgentProxyModel
    initCallbacks(sshAgentProxyModel, scheduler)

    // subs to whether SSH Agent Forwarding (SAF) in general is enabled or not
    val forwardingEnabled = SshAgentForwardingSettings.getInstance().forwardingEnabled
    // The current value is pushed once before subscribing, so the model is correct even if the
    // setting never changes during the session.
    sshAgentProxyModel.enabled.set(forwardingEnabled)
    // The nested disposable ends this message bus connection when lifetime terminates; the
    // listener is given sshAgentProxyModel.
    application.messageBus.connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC, SshAgentProxyEndPointAppSessionInitializedClosure(sshAgentProxyModel))
  }

  private fun initCallbacks(sshAgentProxyModel: SshAgentProxyModel, scheduler: IScheduler) {
    // Resolves a connection, which may show the permission dialog, and returns the agent's
    // identities; any other outcome ends in an empty list.
    sshAgentProxyModel.requestIdentities.set(null, scheduler) { lifetime, req ->
      val stringKey = 24646758307172L.toInt()
      logger.trace { decryptString(2059003155, -2058995047, stringKey) }

      // Null here means forwarding is off, the user declined, or no agent could be reached; each
      // of these falls through to the empty result.
      val connection = configureConnectionWithUserNotification(
        operationComment = decryptString(2059003152, -2058995157, stringKey),
        requesterProcess = req.requesterProcess
      )
      if (connection != null) {
        try {
          return@set RdTask.fromResult(connection.requestIdentities(req))
        } catch (e: Throwable) {
          notify(
            PlatformFrontendSplitBundle.message(decryptString(2059003153, 2058977537, stringKey),
                                                e.message ?: decryptString(2059003164, -2059002878, stringKey)),
            NotificationType.WARNING
          )
          logger.warn(decryptString(2059003182, -2058996131, stringKey), e)
        }
      }

      // Reached when there was no connection or requestIdentities threw.
      RdTask.fromResult(emptyList())
    }

    // Same flow as requestIdentities, with FailureSignRequestResult as the fallback answer.
    sshAgentProxyModel.signRequest.set(null, scheduler) { lifetime, arg ->
      val stringKey = 84783177139683L.toInt()
      logger.trace { decryptString(-522717782, 522744695, stringKey) + arg }

      val connection = configureConnectionWithUserNotification(operationComment = decryptString(-522717779, 522729574, stringKey),
                                                               requesterProcess = arg.requesterProcess)
      if (connection != null) {
        try {
          // The labelled return is what skips the failure result below once signing succeeds.
          return@set RdTask.fromResult(connection.sign(arg).also {
            logger.trace { decryptString(-522717780, -522719701, stringKey) }
          })
        } catch (e: Throwable) {
          notify(PlatformFrontendSplitBundle.message(decryptString(-522717777, -522715365, stringKey),
                                                     e.message ?: decryptString(-522717797, 522718341, stringKey)),
                 NotificationType.WARNING)
          logger.warn(decryptString(-522717778, 522745824, stringKey), e)
        }
      }

      // Reached when there was no connection or sign threw.
      RdTask.fromResult(FailureSignRequestResult())
    }
  }

  /** Connects to the running local SSH agent, or notifies the user when none is found. */
  private fun getSshAgentConnection(): SshAgentConnection? {
    val stringKey = 70143258526300L.toInt()
    // A null pair means no agent was found; otherwise first is the connector wrapped by AgentProxy
    // and second only appears in the trace message.
    val agentProxyConnector = SshConnectionService.getInstance().getAgentProxyConnectorFactory().get()

    if (agentProxyConnector != null) {
      logger.trace { decryptString(2147349047, 2147341755, stringKey) + agentProxyConnector.second }
      val agentProxy = AgentProxy(agentProxyConnector.first)

      return SshAgentConnectionOverProxy(agentProxy)
    }

    logger.debug { decryptString(2147349044, -2147331398, stringKey) }

    notify(
      message = PlatformFrontendSplitBundle.message(decryptString(2147349045, -2147341783, stringKey)),
      notificationType = NotificationType.INFORMATION
    )

    return null
  }

  /**
   * Checks in this order: the global forwarding switch, then stored connectionParams that pass
   * isConnectionParametersValid, then the modal dialog; operationComment is used only in the debug
   * line written when the user declines.
   */
  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo?): SshAgentConnection? {
    val stringKey = 78104774662262L.toInt()
    val sshAgentForwardingSettings = SshAgentForwardingSettings.getInstance()

    if (!sshAgentForwardingSettings.forwardingEnabled) {
      logger.trace { decryptString(-794384357, -794386563, stringKey) }
      return null
    }

    var userHasGivenPerm = false
    // connectionStatus is only checked for null and traced; it does not change the result.
    val connectionStatus = ConnectionManager.Companion.getInstance().getConnectionStatus()
    if (connectionStatus == null) {
      logger.trace { decryptString(-794384364, -794390070, stringKey) }
    }
    // Starts from the last accepted dialog state, so the dialog opens with the previous choices; a
    // fresh AuthDialogState is used when none was saved.
    val authDialogState = sshAgentForwardingSettings.lastDialogAuthState ?: AuthDialogState()

    // Valid saved params skip the dialog entirely; invalid ones are left in place and the dialog
    // is shown instead.
    sshAgentForwardingSettings.connectionParams?.let {
      if (isConnectionParametersValid(it)) {
        logger.trace { decryptString(-794384363, -794368066, stringKey) + it }
        return createConnectionFromParams(it)
      }
    }

    logger.trace { decryptString(-794384362, -794378877, stringKey) }
    // invokeAndWait blocks this background thread until the modal dialog closes on the UI thread,
    // which is why userHasGivenPerm is a var written inside the lambda.
    application.invokeAndWait {
      val dialog = SshAuthRequestDialog(coroutineScope, authDialogState, requesterProcess ?: SshRequesterProcessInfo(null, null))
      // exit code 0 means the user granted access
      userHasGivenPerm = (dialog.show() == 0).also {
        // Changes are applied only on approval, so a cancelled dialog leaves authDialogState as it
        // was.
        if (it) dialog.applyChangesToState()
      }
    }

    if (!userHasGivenPerm) {
      logger.debug { operationComment + decryptString(-794384361, -794388208, stringKey) }
      return null
    }
    // Saved only after approval, so the next dialog starts from the accepted choices.
    sshAgentForwardingSettings.lastDialogAuthState = authDialogState

    // AllowForSession stores the chosen params in currentSessionParams, while AllowForThisRequest
    // only writes a trace line.
    when (authDialogState.accessType) {
      ProvideAccessType.AllowForSession -> {
        sshAgentForwardingSettings.currentSessionParams = authDialogState.connectionParams
      }
      ProvideAccessType.AllowForThisRequest -> {
        logger.trace { decryptString(-794384368, 794362242, stringKey) }
      }
    }

    return createConnectionFromParams(authDialogState.connectionParams)
  }

  /**
   * Each branch turns any Throwable into a logged warning, an information notification and null,
   * so the caller sees every failure only as null.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val stringKey = 2793913506929L.toInt()
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          getSshAgentConnection()
        } catch (e: Throwable) {
          logger.warn(decryptString(2110204950, 2110217396, stringKey), e)
          notify(
            PlatformFrontendSplitBundle.message(decryptString(2110204949, -2110207787, stringKey),
                                                e.message ?: decryptString(2110204948, -2110215116, stringKey)),
            NotificationType.INFORMATION
          )
          null
        }
      }

      ForwardingType.SpecifiedKey -> {
        try {
          // The connector is shared, so keys added for earlier requests are cleared before this
          // request's key is loaded.
          getIsolatedAgentConnector.clearKeys()
          getIsolatedAgentConnector.addSshKey(File(connectionParams.resolvedKeyPath))
          SshAgentConnectionOverProxy(AgentProxy(getIsolatedAgentConnector))
        } catch (e: Throwable) {
          logger.warn(decryptString(2110204939, -2110211525, stringKey), e)
          notify(
            PlatformFrontendSplitBundle.message(decryptString(2110204938, 2110217176, stringKey),
                                                e.message ?: decryptString(2110204937, -2110204649, stringKey)),
            NotificationType.INFORMATION
          )
          null
        }
      }
    }
  }

  /**
   * Each call builds a new Notification with a fixed group and title; notify(null) shows it
   * without a project.
   */
  private fun notify(@NlsContexts.NotificationContent message: String, notificationType: NotificationType) {
    val stringKey = 93254125094856L.toInt()
    Notification(
      /* groupId = */ decryptString(-1795164239, -1795188823, stringKey),
      /* title = */ PlatformFrontendSplitBundle.message(decryptString(-1795164234, -1795191030, stringKey)),
      /* content = */ message,
      /* type = */ notificationType
    ).notify(null)
  }

  /**
   * Only SpecifiedKey params are checked, LocalAgent params pass unchanged; for example a filePath
   * of spaces becomes null through nullize(true), so autodetectedKeyPath is used, and if that is
   * null or blank the result is false.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val stringKey = 15009042625852L.toInt()
    logger.trace { decryptString(1868072259, 1868100091, stringKey) + connectionParams }

    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      val keyString = connectionParams.filePath.nullize(true) ?: connectionParams.autodetectedKeyPath
      if (keyString.isNullOrBlank()) {
        logger.trace { decryptString(1868072256, 1868074988, stringKey) + connectionParams }
        return false
      }
      val keyPath = Path.of(keyString)

      // Files.notExists is false when existence cannot be determined, so such a path still passes
      // this check.
      if (Files.notExists(keyPath)) {
        logger.trace { decryptString(1868072270, -1868094035, stringKey) + keyString }
        return false
      }
    }

    logger.trace { decryptString(1868072271, 1868073264, stringKey) }
    return true
  }

  /**
   * State shared by all instances: the stored and decoded string tables, two strings decoded at
   * class initialization, and the logger.
   */
  companion object {
    // XOR mask applied per character of each stored chunk, cycling every 7 characters
    private val chunkMask = intArrayOf(80, 28, 84, 22, 45, 1, 44)

    // Byte substitution used to derive the two rolling keys of a stored string from its first character
    private val substitutionTable = intArrayOf(
      181, 156, 74, 172, 134, 255, 126, 226, 25, 67,
      149, 121, 7, 34, 164, 157, 96, 120, 150, 233,
      160, 22, 251, 200, 244, 4, 182, 58, 54, 147,
      144, 88, 191, 201, 229, 211, 47, 84, 42, 31,
      6, 116, 222, 16, 71, 180, 103, 91, 79, 27,
      97, 51, 208, 223, 59, 28, 210, 221, 240, 15,
      87, 33, 192, 114, 56, 249, 215, 214, 154, 40,
      73, 100, 70, 195, 146, 148, 37, 63, 250, 1,
      55, 21, 19, 112, 151, 123, 107, 57, 193, 161,
      190, 52, 198, 76, 49, 124, 130, 253, 236, 2,
      128, 179, 11, 99, 12, 175, 9, 36, 66, 183,
      101, 8, 18, 117, 168, 165, 119, 44, 234, 205,
      85, 39, 118, 217, 248, 43, 135, 122, 231, 178,
      68, 220, 38, 29, 159, 158, 46, 35, 137, 235,
      142, 98, 64, 95, 104, 0, 110, 246, 93, 23,
      94, 173, 245, 185, 228, 92, 162, 132, 186, 14,
      227, 77, 89, 139, 174, 86, 252, 81, 206, 202,
      125, 203, 69, 167, 50, 209, 113, 218, 170, 239,
      10, 78, 61, 53, 143, 26, 62, 80, 129, 216,
      243, 196, 131, 48, 140, 72, 224, 189, 197, 177,
      171, 17, 136, 152, 111, 108, 5, 230, 207, 65,
      169, 20, 138, 141, 106, 3, 45, 194, 163, 41,
      133, 83, 166, 204, 30, 153, 75, 24, 32, 213,
      90, 184, 13, 242, 60, 254, 212, 225, 127, 199,
      82, 241, 105, 232, 187, 155, 115, 247, 109, 145,
      238, 176, 188, 237, 219, 102
    )

    /**
     * Filled once when the class loads; decryptString reads it by slot.
     */
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()
    /**
     * Cache matching encryptedStrings in size; each slot is filled on its first decode and
     * returned directly afterwards.
     */
    private val decryptedStrings: Array<String?> = arrayOfNulls(43)
    /**
     * These two call decryptString during class initialization, so they must stay below
     * encryptedStrings and decryptedStrings, which would otherwise still be null.
     */
    private val notificationGroupId: String = decryptString(-1215245546, -1215244984, 54100623303509L.toInt())
    private val unknownError: String = decryptString(-1215245547, -1215241680, 54100623303509L.toInt())
    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

    // Two blobs of length-prefixed chunks, each chunk masked with its blob's key
    private fun loadEncryptedStrings(): Array<String?> {
      // Entries are numbered in decode order across both blobs, so a string's slot depends on its
      // position among all chunks.
      val result = arrayOfNulls<String>(43)
      var count = 0
      for ((blob, blobKey) in listOf("" to 36, "" to 114)) {
        // The first chunk of a blob is 14 characters; each later chunk's length is the code of the
        // single character right after the previous chunk, so a length character with code 5 at
        // position 14 means the next chunk covers positions 15 to 19.
        var chunkLength = 14
        var position = -1
        while (true) {
          position++
          val chars = blob.substring(position, position + chunkLength).toCharArray()
          var index = 0
          do {
            // Each character is XORed with blobKey combined with chunkMask by its index within the
            // chunk; for blobKey 36 at index 1 that is 36 xor 28 = 56.
            chars[index] = (chars[index].code xor (blobKey xor chunkMask[index % 7])).toChar()
            index++
          } while (index < chars.size)
          result[count++] = String(chars).intern()
          position += chunkLength
          if (position >= blob.length) break
          chunkLength = blob[position].code
        }
      }
      return result
    }

    // Decodes the stored string selected by index and key, caching the result
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is index xor key xor a fixed constant, cut to 16 bits; it has to land inside the
      // 43 table entries.
      val slot = ((index xor key) xor 0xfffff06a.toInt()) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The offset is looked up from the low byte of the still-encoded first character, before
      // that character is decoded below.
      val offset = substitutionTable[chars[0].code and 0xff]
      val mixed = seed xor key
      // The low byte of seed xor key minus offset starts the even-position key and the next byte
      // minus offset the odd-position key, each wrapped into 0..255; with low byte 10 and offset
      // 30, evenKey is -20 + 256 = 236.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      // After decoding a character, its parity's key is rotated right by 3 within 8 bits and XORed
      // with the decoded character, so each position depends on all earlier characters of the same
      // parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so later calls for the same slot skip decoding.
      val result = String(chars).intern()
      decryptedStrings[slot] = result
      return result
    }
  }
}
