/*
 * Keeps the server's list of forwarded ports: it validates and adds direct and reverse ports,
 * removes them, and answers queries by label, direction and port number. Every add and remove goes
 * through one private mutable list, which is also exposed read-only as forwardedPorts. The create
 * methods assert the event dispatch thread and require the enabled flag to be true. A reverse port
 * also suspends while the controller session is asked to confirm it. Log and error texts are kept
 * encoded in the companion, and each is decoded and cached on first use.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.getPortForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.getProtocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

/**
 * Abstract base: subclasses add ports through the protected create methods, while removal and the
 * public queries work on the same shared list.
 */
abstract class PortForwardingManagerImpl : LifetimedService(), PortForwardingManager {
  companion object {
    // Per-character keys used when decoding the string table
    private val CHUNK_KEYS = intArrayOf(1, 17, 57, 88, 91, 102, 63)

    // Maps the first character of an encoded string to its decoding seed
    private val KEY_PERMUTATION = intArrayOf(
      228, 49, 70, 85, 192, 27, 33, 238, 123, 102,
      223, 48, 63, 44, 171, 87, 245, 129, 216, 155,
      210, 28, 2, 89, 212, 249, 239, 254, 196, 243,
      134, 108, 125, 88, 143, 132, 117, 215, 39, 163,
      16, 165, 203, 22, 241, 106, 198, 211, 6, 46,
      154, 250, 113, 133, 98, 160, 218, 81, 51, 251,
      95, 115, 207, 157, 167, 61, 201, 53, 225, 93,
      162, 111, 247, 20, 13, 118, 224, 150, 105, 26,
      244, 15, 97, 140, 60, 126, 246, 86, 121, 206,
      166, 62, 183, 99, 64, 96, 65, 25, 164, 124,
      58, 73, 232, 169, 71, 148, 57, 152, 12, 197,
      189, 213, 79, 236, 219, 214, 37, 237, 208, 193,
      222, 184, 153, 83, 101, 68, 31, 253, 204, 127,
      156, 229, 1, 91, 110, 151, 252, 35, 188, 41,
      107, 175, 10, 158, 77, 82, 217, 72, 119, 231,
      40, 199, 255, 138, 80, 144, 240, 18, 112, 205,
      190, 0, 42, 187, 90, 19, 45, 36, 52, 176,
      8, 235, 128, 92, 5, 220, 32, 67, 178, 149,
      186, 94, 170, 135, 69, 131, 43, 230, 179, 14,
      233, 227, 38, 177, 47, 168, 17, 202, 74, 194,
      11, 59, 141, 34, 200, 30, 66, 137, 120, 173,
      4, 109, 159, 3, 136, 234, 130, 104, 147, 139,
      142, 146, 29, 23, 84, 56, 195, 161, 75, 145,
      55, 54, 9, 248, 191, 181, 21, 116, 103, 76,
      50, 221, 174, 114, 209, 7, 24, 226, 78, 185,
      182, 172, 100, 122, 242, 180,
    )

    /**
     * Filled once when the companion is initialised; decryptedStrings is a cache with one slot for
     * each entry here.
     */
    private val encryptedStrings: Array<String?> = decodeStringTable()
    private val decryptedStrings = arrayOfNulls<String>(36)

    private val logger = Logger.getInstance(PortForwardingManagerImpl::class.java)

    // Each blob is a sequence of length-prefixed chunks; the length of the first chunk is given separately
    private fun decodeStringTable(): Array<String?> {
      // The table has a fixed 36 slots, and count keeps running across both blobs, so the second
      // blob's entries follow the first blob's.
      val table = arrayOfNulls<String>(36)
      var count = 0
      // Each triple holds the blob text, the length of its first chunk and a key used only for
      // that blob.
      for ((blob, firstChunkLength, blobKey) in listOf(Triple("", 6, 80), Triple("", 47, 106))) {
        var chunkLength = firstChunkLength
        // Starting at -1 lets the first increment land on 0; on later passes the increment skips
        // the length character that comes before each chunk.
        var offset = -1
        while (true) {
          offset++
          val chars = blob.substring(offset, offset + chunkLength).toCharArray()
          for (j in chars.indices) {
            // Position j is XORed with the blob key combined with a per-position key that repeats
            // every 7 characters, so position 8 uses CHUNK_KEYS[1], which is 17.
            chars[j] = (chars[j].code xor (blobKey xor CHUNK_KEYS[j % 7])).toChar()
          }
          table[count++] = String(chars).intern()
          offset += chunkLength
          if (offset >= blob.length) break
          // The character right after a chunk gives the next chunk's length as its char code.
          chunkLength = blob[offset].code
        }
      }
      return table
    }

    // Strings are kept encoded and decoded on first use
    private fun decryptString(selector: Int, seed: Int, key: Int): String {
      // The selector and key pick the table slot, masked to 16 bits, so the same pair always
      // reaches the same slot and its cached result.
      val index = (selector xor key xor 0x553a) and 0xffff
      // A cached string is returned without decoding it again.
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The low byte of the first encoded character picks a start value from the permutation
      // table, which offsets both running keys.
      val start = KEY_PERMUTATION[chars[0].code and 0xff]
      val mixed = seed xor key
      // Even positions start from the low byte of seed XOR key minus the start value, wrapped into
      // 0..255; for example 10 - 30 = -20 becomes 236.
      var evenKey = (mixed and 0xff) - start
      if (evenKey < 0) {
        evenKey += 256
      }
      // Odd positions use the second byte of seed XOR key, wrapped in the same way.
      var oddKey = ((mixed and 0xffff) ushr 8) - start
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits and then mixed with the character just
          // decoded. Each key therefore depends on all earlier characters of the same parity. For
          // example, a key of 1 rotates to 32 before the mix.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decryptedStrings[index] = decoded
      return decoded
    }
  }

  /**
   * Starts false, and while it stays false every create call fails in assertPortForwardingEnabled.
   */
  val portForwardingEnabled = Property(false)

  private val mutableForwardedPortsList = ViewableList<ForwardedPortImpl>()
  /**
   * Returns the same list instance typed as read-only, so callers can observe changes but cannot
   * add or remove ports.
   */
  internal val forwardedPorts: IViewableList<ForwardedPortImpl> get() = mutableForwardedPortsList

  /**
   * Kept for older callers: it turns the result object into a returned port or a thrown exception.
   */
  @Deprecated("Please use tryCreatePort() method instead.")
  protected fun createPort(
    portNumber: Int,
    labels: Set<String>,
    configuration: PortConfiguration,
    presentation: PortPresentation,
  ): ForwardedPort {
    val result = createDirectPort(portNumber, configuration, presentation, labels)
    if (result is PortForwardingResult.Success) {
      return result.port
    }
    else {
      // This cast assumes every result that is not a Success is an Error.
      result as PortForwardingResult.Error
      if (result !is PortForwardingResult.PortAlreadyForwarded) {
        error(result.message)
      }

      // Per-client reversed ports are looked up among frontend ports and all others among backend
      // ports. single() throws unless exactly one port matches.
      val existedPort = when (configuration.isPerClientReversedForwardedPort()) {
        true -> ForwardedPortsFilter.filterFrontendForwardedPorts(forwardedPorts, portNumber)
        else -> ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
      }.single()
      throw PortAlreadyForwardedException(result.message, existedPort)
    }
  }

  /**
   * Adds a direct port without asking anyone to confirm it; labels default to an empty set.
   */
  protected fun createDirectPort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = emptySet(),
  ): PortForwardingResult {
    // The Long is cut to its low 32 bits, and every decode call in this method uses that value.
    val key = 85992975663494L.toInt()
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()

    val newPort = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    // Validation runs against a snapshot copy of the list. A non-null result is returned unchanged
    // and nothing is added.
    val result = ForwardedPortValidator.validatePort(forwardedPorts.toList(), newPort)
    if (result != null) {
      return result
    }

    val configurationKind = newPort.configuration.javaClass.simpleName
    val moniker = configuration.getMoniker()
    // Logs the port number, the configuration's simple class name, its moniker and the labels
    // before the port is added.
    logger.info(decryptString(-859557060 - -(-24193).toChar().code, 859557060 - 29239, key) + portNumber +
                decryptString(-859557060 - -(-24200).toChar().code, -859557060 - -20279, key) + configurationKind +
                decryptString(-859557060 - -(-24199).toChar().code, 859557060 - 20154, key) + moniker +
                decryptString(-859557060 - -(-24198).toChar().code, 859557060 - (-14653).toChar().code, key) + labels)
    // Adding to the ViewableList notifies anyone viewing forwardedPorts.
    mutableForwardedPortsList.add(newPort)
    logger.info(decryptString(-859557060 - -(-24197).toChar().code, -859557060 - -(-13139).toChar().code, key) + portNumber)
    return PortForwardingResult.Success(newPort)
  }

  /**
   * Validates the same way as createDirectPort, but then suspends until the controller answers
   * before it adds the port.
   */
  protected suspend fun createReversePort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = emptySet(),
  ): PortForwardingResult {
    val key = 449754976920L.toInt()
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()

    val newPort = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    val result = ForwardedPortValidator.validatePort(forwardedPorts.toList(), newPort)
    if (result != null) {
      return result
    }

    val isPortForwardingConfirmed = isForwardingConfirmed(portNumber)
    if (!isPortForwardingConfirmed) {
      // When the request is declined the list stays unchanged and the port object is dropped.
      return PortForwardingResult.DeclinedByUsers(portNumber)
    }

    mutableForwardedPortsList.add(newPort)
    logger.info(decryptString(-1216591740 - 16597, -1216591740 - -11448, key) + portNumber)
    return PortForwardingResult.Success(newPort)
  }

  override val isPortForwardingEnabled: Boolean get() = portForwardingEnabled.value

  @RequiresEdt
  override fun removePort(port: ForwardedPort): Boolean {
    val key = 131851562543495L.toInt()

    logger.info(decryptString(361491060 + 21048, -361491060 - 32568, key) + port.targetPortNumber)

    if (mutableForwardedPortsList.contains(port)) {
      (port as ForwardedPortImpl).setValid(false)
      return mutableForwardedPortsList.remove(port)
    }
    else {
      // The lambda form builds this message only when debug logging is enabled.
      logger.debug {
        decryptString(361491060 + 21051, 361491060 + 24997, key) + port.targetPortNumber +
        decryptString(361491060 + 21050, -361491060 - 24883, key)
      }
      return false
    }
  }

  @RequiresEdt
  override fun getPorts(label: String): List<ForwardedPort> {
    // Keeps only ports whose labels contain the given label; the result is a new list.
    return mutableForwardedPortsList.mapNotNull {
      it.takeIf { port -> port.labels.contains(label) }
    }
  }

  @RequiresEdt
  override fun getPorts(): List<ForwardedPort> {
    // Returns a copy, so later changes to the list do not show up in it.
    return forwardedPorts.toList()
  }

  @RequiresEdt
  @Deprecated("Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
  fun getPorts(hostPortNumber: Int): List<ForwardedPort> {
    // Limited to DIRECT ports whose target port number matches hostPortNumber.
    return ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(
      forwardedPorts,
      PortDirectionType.DIRECT,
      hostPortNumber,
    )
  }

  private fun assertPortForwardingEnabled() {
    val key = 18612491142493L.toInt()
    // require throws IllegalArgumentException when forwarding is disabled.
    require(isPortForwardingEnabled) { decryptString(-1897107180 - 24738, 1897107180 + 19240, key) }
  }

  /**
   * A URL exposure is identified by its exposed URL and a TCP forward by its type; any other
   * configuration kind throws.
   */
  private fun PortConfiguration.getMoniker(): String? {
    val key = 15292641707542L.toInt()
    return when (this) {
      is PortConfiguration.UrlExposure -> this.exposedUrl
      is PortConfiguration.TcpForwarding -> this.type.toString()
      else -> error(decryptString(-1736808570 - 5196, -1736808570 - 6540, key) + this::class.java)
    }
  }

  /**
   * Throws when the port cannot be forwarded in the given mode; an exposed-URL configuration
   * passes without any duplicate check.
   */
  private fun checkPort(port: ForwardedPort, isPerClient: Boolean) {
    val key = 24974849664647L.toInt()
    // The target number is checked against the valid range before any configuration-specific
    // check.
    check(port.targetPortNumber in PortForwardingConfiguration.validPortsRange) {
      decryptString(-385214730 - -(-25420).toChar().code, 385214730 - 31283, key) + port.targetPortNumber +
      decryptString(-385214730 - -(-25425).toChar().code, -385214730 - -(-25647).toChar().code, key)
    }

    val config = port.configuration
    // A global configuration outside per-client mode only needs the duplicate check.
    if (config.isGlobalForwardedPort() && !isPerClient) {
      assertPortNotForwarded(port.targetPortNumber)
      return
    }

    // In per-client mode, this configuration's preferred port number must also lie in the valid
    // range.
    val isGlobal = config is PerClientTcpForwardingConfigurationImpl
    if (isGlobal && isPerClient) {
      val preferredPortNumber = (config as PerClientTcpForwardingConfigurationImpl).attributes.preferredPortNumber
      assertPortNumber(preferredPortNumber)
      assertPortNotForwarded(port.targetPortNumber)
      return
    }

    // A reversed per-client configuration gets the same preferred-number check and duplicate
    // check.
    val isReversePerClient = config is PerClientTcpReversedForwardingConfigurationImpl
    if (isReversePerClient && isPerClient) {
      val preferredPortNumber = (config as PerClientTcpReversedForwardingConfigurationImpl).attributes.preferredPortNumber
      assertPortNumber(preferredPortNumber)
      assertPortNotForwarded(port.targetPortNumber)
      return
    }

    val isExposedPort = config.isExposedPort()
    if (isExposedPort) {
      return
    }

    // Reached by any configuration that matched none of the branches above, including per-client
    // kinds checked with isPerClient false.
    error(decryptString(-385214730 - -(-25426).toChar().code, 385214730 - (-30544).toChar().code, key) + config::class.java.name)
  }

  private fun assertPortNumber(portNumber: Int) {
    val key = 37999023783853L.toInt()
    check(portNumber in PortForwardingConfiguration.validPortsRange) {
      decryptString(1448061360 + (-32547).toChar().code, -1448061360 - 23788, key) + portNumber
    }
  }

  /**
   * Same range check as assertPortNumber, but the message also names the allowed range.
   */
  private fun assertPortNumberInRange(portNumber: Int) {
    val key = 34799947507483L.toInt()
    val range = PortForwardingConfiguration.validPortsRange
    check(portNumber in range) {
      decryptString(2122416510 + (-20292).toChar().code, -2122416510 + -(-9699).toChar().code, key) +
      PortForwardingConfiguration.validPortsRange +
      decryptString(2122416510 + (-20289).toChar().code, 2122416510 + (-26193).toChar().code, key) + portNumber
    }
  }

  private fun assertPortNotForwarded(portNumber: Int) {
    val key = 77835343230011L.toInt()
    // Only backend ports are searched, so a frontend port with the same number does not count. The
    // first match is attached to the exception.
    val ports = ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)

    if (ports.isNotEmpty()) {
      throw PortAlreadyForwardedException(
        decryptString(1945865220 + 5400, -1945865220 - 29031, key) + portNumber +
        decryptString(1945865220 + 5403, 1945865220 + 7751, key),
        ports.first())
    }
  }

  private suspend fun isForwardingConfirmed(portNumber: Int): Boolean {
    val key = 77962409149792L.toInt()
    // Without a controller session there is nobody to ask, so this throws instead of returning
    // false.
    val controllerProcessSession: ClientAppSession = getControllerSessionOrNull(application)
                                                     ?: error(decryptString(162788940 + 23033, 162788940 + 9407, key) + portNumber)
    // Suspends until the controller's reply to the confirmation request arrives through the port
    // forwarding model on its protocol.
    val isForwardingConfirmed =
      getPortForwardingModel(controllerProcessSession.getProtocol()).askReverseForwardingConfirmation.startSuspending(
        portNumber)
    logger.info(decryptString(162788940 + 23086, 162788940 + 24267, key) + portNumber +
                decryptString(162788940 + 23087, -162788940 - 14929, key) + isForwardingConfirmed)
    return isForwardingConfirmed
  }
}
