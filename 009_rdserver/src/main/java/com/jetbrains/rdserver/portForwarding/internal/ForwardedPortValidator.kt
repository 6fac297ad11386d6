/*
 * Checks whether a forwarded port can join an existing list of ports, and returns a
 * PortForwardingResult naming the first problem found, or null when the port is accepted.
 * validatePort picks a routine by configuration kind: global and per-client direct ports,
 * per-client reversed ports, or exposed ports. Each routine confirms the kind, then checks the
 * target number against the configured valid range. The direct and reversed routines also reject a
 * number that is already forwarded on their side, and a direct/reversed pair that would forward
 * into each other. Message text comes from encoded slots that are decoded on first use and then
 * cached.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

internal object ForwardedPortValidator {
  // Per-string key offset, chosen by the first character of the encoded string
  private val keyTable = intArrayOf(
    200, 12, 182, 17, 123, 227, 114, 63, 215, 20,
    60, 210, 32, 136, 235, 161, 143, 127, 28, 93,
    186, 174, 71, 165, 23, 167, 228, 222, 31, 74,
    184, 142, 110, 115, 193, 105, 57, 246, 145, 253,
    35, 146, 55, 169, 250, 221, 9, 130, 45, 220,
    6, 240, 135, 131, 64, 197, 137, 180, 244, 195,
    61, 190, 38, 216, 39, 100, 156, 211, 95, 24,
    77, 119, 65, 132, 175, 181, 92, 152, 13, 206,
    37, 141, 7, 83, 72, 26, 234, 43, 254, 58,
    231, 176, 192, 111, 163, 112, 223, 120, 170, 233,
    49, 198, 160, 178, 94, 52, 121, 166, 124, 251,
    122, 209, 153, 91, 3, 138, 255, 199, 22, 109,
    14, 98, 168, 50, 75, 15, 214, 97, 96, 201,
    1, 159, 239, 69, 147, 157, 202, 16, 116, 41,
    66, 225, 117, 76, 118, 104, 243, 217, 36, 179,
    25, 19, 2, 188, 88, 237, 148, 86, 219, 205,
    29, 226, 172, 230, 133, 151, 213, 101, 0, 62,
    229, 87, 173, 47, 196, 232, 106, 204, 185, 236,
    139, 155, 4, 113, 11, 82, 158, 108, 46, 252,
    42, 207, 21, 81, 134, 89, 242, 150, 128, 177,
    33, 70, 187, 78, 10, 90, 102, 144, 44, 149,
    203, 241, 218, 164, 248, 107, 54, 34, 68, 80,
    247, 183, 238, 162, 154, 189, 5, 67, 27, 84,
    30, 8, 56, 208, 126, 191, 18, 59, 171, 129,
    40, 99, 79, 125, 73, 249, 85, 245, 140, 53,
    48, 212, 224, 103, 51, 194
  )
  /**
   * Indexed by character position modulo 7 and combined with the block key to unmask each
   * character of a segment.
   */
  private val segmentMask = intArrayOf(121, 51, 24, 87, 97, 40, 57)
  /**
   * Filled in order by init; decryptString reaches entries through the slot number it computes.
   */
  private val encryptedStrings = arrayOfNulls<String>(8)
  /**
   * Per-slot cache, so each slot is decoded at most once and later calls return the same interned
   * string.
   */
  private val decryptedStrings = arrayOfNulls<String>(8)

  init {
    var count = 0
    var data = ""
    var segmentLength = 5
    var key = 68
    var index = -1
    while (true) {
      index++
      val chars = data.substring(index, index + segmentLength).toCharArray()
      for (j in chars.indices) {
        chars[j] = (chars[j].code xor (key xor segmentMask[j % 7])).toChar()
      }
      encryptedStrings[count++] = String(chars).intern()
      index += segmentLength
      if (index < data.length) {
        segmentLength = data[index].code
      } else if (key == 68) {
        // The second block of length-prefixed segments uses its own key
        data = ""
        segmentLength = 'C'.code
        index = -1
        key = 116
      } else {
        break
      }
    }
  }

  private val logger = logger<ForwardedPortValidator>()

  /**
   * Branch order decides the routine when a configuration matches more than one predicate. An
   * unmatched kind reaches error, which throws IllegalStateException with the configuration's
   * class name appended.
   */
  fun validatePort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
    val configuration = port.configuration
    val result = when {
      isGlobalForwardedPort(configuration) || isPerClientDirectForwardedPort(configuration) -> validateDirectPort(ports, port)
      isPerClientReversedForwardedPort(configuration) -> validateReversePort(ports, port)
      isExposedPort(configuration) -> validateExposedPort(port)
      else -> error(decryptString(1204140090 + 27106, -1204140090 - 36860, 47181419921845L.toInt()) + configuration::class.simpleName)
    }
    // The lambda form builds the message only when debug logging is enabled.
    logger.debug { decryptString(1204140090 + 27107, 1204140090 + 37910, 47181419921845L.toInt()) + result }
    return result
  }

  /**
   * Only the range is checked here. The result carries both the rejected number and the range, so
   * callers can report them.
   */
  fun validatePortInRange(portNumber: Int): PortForwardingResult? =
    if (portNumber !in PortForwardingConfiguration.validPortsRange) PortForwardingResult.PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange) else null

  private fun validateDirectPort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
    // require throws IllegalArgumentException if a reversed or exposed port is routed here.
    require(isGlobalForwardedPort(port.configuration) || isPerClientDirectForwardedPort(port.configuration)) {
      decryptString(2002487460 + 23323, 2002487460 + 10297, 72625604493328L.toInt()) + port.configuration.javaClass.simpleName
    }

    val targetPortNumber = port.targetPortNumber
    validatePortInRange(targetPortNumber)?.let { return it }

    // One existing backend-side forward on the same number is enough to reject, so only emptiness
    // is tested.
    val backendForwardedPorts = ForwardedPortsFilter.filterBackendForwardedPorts(ports, targetPortNumber)
    if (backendForwardedPorts.isNotEmpty()) return PortForwardingResult.PortAlreadyForwarded(targetPortNumber)

    // For direct ports only the backend orientation of a cycle is checked.
    if (isBackendCyclicForwarding(ports, targetPortNumber)) return PortForwardingResult.CyclicForwardingError(targetPortNumber)

    return null
  }

  private fun validateReversePort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
    require(isPerClientReversedForwardedPort(port.configuration)) {
      decryptString(-1692506910 + 58981, 1692375840 + 65061, 139116593228009L.toInt()) + port.configuration.javaClass.simpleName
    }

    val portNumber = port.targetPortNumber
    validatePortInRange(portNumber)?.let { return it }

    // This mirrors the direct routine but filters the frontend side. The result is still stored in
    // backendForwardedPorts.
    val backendForwardedPorts = ForwardedPortsFilter.filterFrontendForwardedPorts(ports, portNumber)
    if (backendForwardedPorts.isNotEmpty()) return PortForwardingResult.PortAlreadyForwarded(portNumber)

    // For reversed ports only the frontend orientation of a cycle is checked.
    if (isFrontendCyclicForwarding(ports, portNumber)) return PortForwardingResult.CyclicForwardingError(portNumber)

    return null
  }

  private fun validateExposedPort(port: ForwardedPort): PortForwardingResult? {
    require(isExposedPort(port.configuration)) {
      decryptString(-102234600 - 11638, -102234600 - 26329, 113649027365647L.toInt()) + port.configuration::class.simpleName
    }

    return validatePortInRange(port.targetPortNumber)
  }

  private fun isCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int) =
    isBackendCyclicForwarding(ports, portNumber) || isFrontendCyclicForwarding(ports, portNumber)

  /**
   * Pairs direct ports targeting portNumber with reversed ports whose counterpart is portNumber.
   * Either list being empty ends the search early. Otherwise every pair is tested, which costs
   * directs × reverses comparisons.
   */
  private fun isBackendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directForwards = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.DIRECT, portNumber)
    if (directForwards.isEmpty()) return false

    val reverseForwards = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.REVERSED, portNumber)
    if (reverseForwards.isEmpty()) return false

    for (direct in directForwards) {
      for (reverse in reverseForwards) {
        // A direct and a reversed port forward into each other when each one's target is the other's counterpart
        if (isPortsCauseCyclicForwarding(direct, reverse))
          return true
      }
    }
    return false
  }

  /**
   * Mirror of the backend check with the filters swapped: direct ports whose counterpart is
   * portNumber, and reversed ports that target it.
   */
  private fun isFrontendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directForwards = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.DIRECT, portNumber)
    if (directForwards.isEmpty()) return false

    val reverseForwards = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.REVERSED, portNumber)
    if (reverseForwards.isEmpty()) return false

    for (direct in directForwards) {
      for (reverse in reverseForwards) {
        // A direct and a reversed port forward into each other when each one's target is the other's counterpart
        if (isPortsCauseCyclicForwarding(direct, reverse)) {
          return true
        }
      }
    }
    return false
  }

  /**
   * Example: a direct port with target 8080 and counterpart 3000, plus a reverse port with target
   * 3000 and counterpart 8080, is cyclic. Change the reverse counterpart to 8081 and the pair no
   * longer matches.
   */
  private fun isPortsCauseCyclicForwarding(direct: ForwardedPort, reverse: ForwardedPort) =
    direct.targetPortNumber == reverse.counterpartPortNumber && direct.counterpartPortNumber == reverse.targetPortNumber

  private fun decryptString(index: Int, seed: Int, salt: Int): String {
    // The slot is the low 16 bits of index xor salt xor a fixed mask. It must land within the
    // eight-entry arrays, or the lookup throws.
    val slot = (index xor salt xor 0x63ab) and 0xffff
    decryptedStrings[slot]?.let { return it }
    val chars = encryptedStrings[slot]!!.toCharArray()
    // The low byte of the first encoded character selects the offset, so each slot gets its own
    // shift.
    val offset = keyTable[chars[0].code and 0xff]
    val mixed = seed xor salt
    // The even-position key is the low byte of seed xor salt minus offset, wrapped into 0..255.
    // Example: low byte 10 and offset 200 give -190, then 66.
    var evenKey = (mixed and 0xff) - offset
    if (evenKey < 0) {
      evenKey += 256
    }
    // The odd-position key is built the same way from the second byte of seed xor salt.
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    for (j in chars.indices) {
      if (j % 2 == 0) {
        chars[j] = (chars[j].code xor evenKey).toChar()
        // This rotates the 8-bit key right by 3, then xors in the character just decoded. For
        // example, key 0x01 rotates to 0x20 before the xor. Because each key depends on earlier
        // output, decoding must run left to right.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
      } else {
        chars[j] = (chars[j].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
      }
    }
    // Interning and caching mean repeat calls return the identical instance without decoding
    // again.
    val decoded = String(chars).intern()
    decryptedStrings[slot] = decoded
    return decoded
  }
}
