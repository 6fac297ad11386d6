/*
 * Starts the IDE as an unattended remote-development host by extending IdeStarter and running its
 * own setup before the platform's premain and start hooks. Once the app frame is created,
 * openProjectIfNeeded passes the launch arguments to processExternalCommandLine, which parses them
 * against cliOptions and starts unattended mode through UnattendedModeManagerImpl on the chosen
 * address and port. It then logs and prints the connection links, and either opens the given
 * project or postpones the welcome frame. Failures become a CliResult with exit code 3, and any
 * non-zero result makes openProjectIfNeeded schedule application exit. Log and dialog texts come
 * from a companion string table that is loaded once and decoded per entry on first use.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.ControlFlowException
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.ui.messages.MessagesService
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.diagnostic.telemetry.helpers.use
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.RemoteDevProtocolUtil
import com.intellij.remoteDev.util.SshLinkConnectionDetails
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionBridge as ReflectionCalls
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.links.UnattendedHostLink
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ports.FixedHostPort
import com.jetbrains.rdserver.ports.HostPort
import com.jetbrains.rdserver.ports.HostPorts
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import com.jetbrains.rdserver.unattendedHost.status.UnattendedHostRecentTrackingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Options
import org.apache.commons.cli.ParseException
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Paths

open class UnattendedHostStarter : IdeStarter() {
  companion object {
    // XOR masks applied by position when the packed string table is unpacked
    private val STRING_TABLE_MASKS = intArrayOf(58, 24, 78, 24, 29, 13, 30)

    // Initial shift of an entry, chosen by its first character
    private val STRING_SHIFTS = intArrayOf(
      142, 148, 46, 12, 208, 247, 133, 1, 251, 62, 213, 175, 199, 66, 73, 89,
      252, 250, 187, 35, 56, 244, 152, 221, 217, 196, 109, 241, 192, 185, 121, 127,
      2, 164, 248, 155, 48, 212, 50, 126, 97, 39, 105, 151, 160, 32, 183, 237,
      8, 13, 64, 235, 15, 116, 245, 74, 67, 236, 112, 114, 205, 179, 176, 249,
      75, 93, 123, 70, 140, 92, 193, 132, 146, 162, 5, 80, 24, 144, 58, 78,
      174, 108, 83, 178, 43, 0, 170, 104, 51, 29, 159, 211, 204, 38, 90, 149,
      203, 60, 153, 226, 85, 102, 82, 219, 130, 11, 113, 218, 214, 81, 198, 72,
      107, 88, 186, 163, 76, 125, 87, 122, 156, 173, 18, 19, 188, 224, 168, 129,
      25, 234, 180, 165, 119, 23, 9, 207, 143, 138, 22, 189, 115, 6, 131, 141,
      220, 145, 128, 195, 41, 243, 230, 239, 4, 47, 181, 136, 255, 210, 240, 106,
      71, 79, 172, 216, 53, 177, 137, 34, 223, 77, 49, 190, 225, 242, 233, 59,
      110, 202, 55, 103, 10, 182, 99, 117, 96, 215, 154, 134, 94, 26, 21, 197,
      135, 33, 52, 254, 147, 37, 20, 7, 222, 206, 209, 232, 200, 171, 3, 14,
      227, 57, 40, 231, 124, 228, 95, 63, 184, 30, 27, 229, 100, 139, 31, 91,
      101, 68, 201, 246, 16, 253, 61, 42, 166, 98, 120, 158, 111, 191, 28, 17,
      44, 84, 65, 194, 69, 36, 238, 45, 169, 150, 86, 161, 167, 157, 54, 118
    )

    /**
     * Companion properties initialize in declaration order, so both tables must stay above
     * cliPrefix and canonicalCommandName, whose initializers already call decryptString and would
     * otherwise see uninitialized arrays.
     */
    private val encryptedStrings: Array<String?> = loadStrings()
    /**
     * Per-index cache for decryptString, sized like the table built by loadStrings; an entry stays
     * null until it is first requested.
     */
    private val decryptedStrings = arrayOfNulls<String>(62)

    @JvmField
    val cliPrefix: String = decryptString(386515316, 386528588, 119292330128753L.toInt())

    @JvmField
    val canonicalCommandName: String = decryptString(386515317, 386514164, 119292330128753L.toInt())

    @JvmStatic
    protected val logger: Logger = logger<UnattendedHostStarter>()
    val cliOptions = buildNoLobbyStarterCliOptions()

    /**
     * Resolves a relative path against the process working directory; null passes through, so a
     * missing positional argument stays null instead of failing.
     */
    private fun String?.ensureAbsolutePath(): String? {
      if (this == null) {
        return null
      }
      return Paths.get(this).toAbsolutePath().toString()
    }

    // The string table is stored as length-prefixed chunks, each XOR-masked by position
    private fun loadStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(62)
      val count = unpackStrings("", 4, 77, strings, 0)
      unpackStrings("", 43, 73, strings, count)
      return strings
    }

    /**
     * Reads the first chunk with the given length, then reads each following chunk's length from
     * the single character just after the previous chunk. It stops once the offset reaches the end
     * and returns the next free slot, so a second call can continue filling the same array.
     */
    private fun unpackStrings(packed: String, firstLength: Int, base: Int, into: Array<String?>, start: Int): Int {
      var index = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the per-call base combined with a mask that repeats every
          // seven positions, so position 9 uses STRING_TABLE_MASKS[2].
          chars[i] = (chars[i].code xor (base xor STRING_TABLE_MASKS[i % 7])).toChar()
        }
        into[index++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) {
          return index
        }
        length = packed[offset].code
        offset++
      }
    }

    // Decodes a table entry on first use and caches the result
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The 16-bit mask keeps the slot index non-negative whatever signs id and key have.
      val index = (id xor key xor 0xfffff439.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The entry's stored first character, masked to a byte, selects the shift, so the shift
        // depends on the stored text itself.
        val shift = STRING_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Worked example: with a low byte of 10 and a shift of 142, 10 - 142 = -132, and wrapping
        // adds 256 to give 124; the odd key uses the next byte the same way.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by three and mixes in the just-decoded character, so
            // each even position depends on all earlier even ones. For example, 124 rotates to 143
            // before the XOR; odd positions keep their own separate chain.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

  /**
   * The unattended setup runs before the platform's own premain.
   */
  override fun premain(args: List<String>) {
    UnattendedStarterUtil.premain()
    super.premain(args)
  }

  /**
   * Null by default, so the deprecation-style warning in start is only logged by subclasses that
   * override this.
   */
  protected open val legacyCommandName: String?
    get() = null
  override val isHeadless: Boolean
    get() = false

  override suspend fun start(args: List<String>) {
    val key = 135468693192301L.toInt()
    if (legacyCommandName != null) {
      logger.warn(decryptString(-1129692330 - 14593, 1129692330 + 9857, key) + legacyCommandName +
                  decryptString(-1129692330 - 14592, -1129692330 - 14723, key))
    }
    // Receives the same defaultPort and cliOptions that processExternalCommandLine later falls
    // back to, and runs before super.start.
    UnattendedStarterUtil.start(defaultPort, args, cliOptions)
    super.start(args)
  }


  override suspend fun openProjectIfNeeded(args: List<String>, app: Application,
                                                 coroutineScope: CoroutineScope,
                                                 publisher: AppLifecycleListener) {
    val key = 128971875536875L.toInt()
    span(decryptString(1697356500 + 41218, 1697356500 + 33110, key)) {
      publisher.appFrameCreated(args)
    }
    // Usage reporting is launched on the given scope, so it does not delay command-line
    // processing.
    coroutineScope.launch {
      LifecycleUsageTriggerCollector.onIdeStart()
    }

    // A null current directory is passed, and processExternalCommandLine ignores that parameter in
    // any case.
    val result = processExternalCommandLine(args, null)

    val tcpLink = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()
    // The hook only runs on success, and it asserts that the direct link exists at that point.
    if (result.exitCode == 0) {
      onConnectionInitialized(application.lifetime, tcpLink!!)
    }
    val message = result.message
    if (message != null) {
      logger.info(message)
      println(message)
    }

    // Exit is posted to the event queue after the message has been printed, so the message reaches
    // stdout first.
    if (result.exitCode != 0) {
      application.invokeLater {
        application.exit(true, true, false)
      }
    }
  }

  /**
   * Returning true lets the platform route later external command lines to
   * processExternalCommandLine.
   */
  override fun canProcessExternalCommandLine(): Boolean {
    return true
  }

  /**
   * Used both by start and as the fallback when no port option is given.
   */
  open val defaultPort: HostPort
    get() = HostPorts.DEFAULT

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    val keySeed = 101131307543484L
    val key = keySeed.toInt()

    // Prints the failure to stderr between two fixed lines, logs it, and returns exit code 3
    // carrying the message and the full stack trace.
    fun reportStartupException(e: Throwable): CliResult {
      val reportKey = 60941582112972L.toInt()
      val message = decryptString(-291106470 - 42137, -291106470 - 60770, reportKey) + e.message +
                    decryptString(-291106470 - 42138, 291106470 + 44132, reportKey) + e.stackTraceToString()
      System.err.println(decryptString(-291106470 - 42135, -291106470 - 52543, reportKey))
      System.err.println(message)
      System.err.println(decryptString(-291106470 - 42136, 291106470 + 39883, reportKey))
      logStartupException(e)
      return CliResult(3, message)
    }

    val parser = DefaultParser()
    val cmd: CommandLine
    try {
      cmd = parser.parse(cliOptions, args.toTypedArray())
    }
    catch (e: ParseException) {
      // Any parse failure returns the help output rather than throwing.
      return printHelpAndExitWithError(decryptString(-2007599190 + 10201, 2007599190 - 8323, key), cliOptions)
    }
    if (cmd.hasOption(decryptString(-2007599190 + 10200, -2007599190 + 21550, key))) {
      return printHelpAndExitWithError(decryptString(-2007599190 + 10211, -2007599190 + 19838, key), cliOptions)
    }

    logger.info(decryptString(-2007599190 + 10210, -2007599190 + 30089, key))

    val manager = UnattendedModeManagerImpl.getInstance()

    // A non-numeric value makes toInt throw here, before unattended mode is started.
    val portValue = cmd.getOptionValue('p')
    val port = if (portValue != null) {
      FixedHostPort(portValue.toInt())
    }
    else {
      defaultPort
    }
    val addressValue = cmd.getOptionValue('l')
    // When no address option is given, null is passed on to initUnattendedMode.
    val listenAddress = if (addressValue != null) {
      InetAddress.getByName(addressValue)
    }
    else {
      null
    }
    // Collects the texts that the host and user lookups report, plus the port notice; all of them
    // are shown by prettyPrintLinks.
    val warnings = mutableListOf<String>()
    val sshHost = getSshLinkHost(cmd)
    if (sshHost.error != null) {
      warnings.add(sshHost.error)
    }
    val userName = getSshLinkUser(cmd)
    if (userName.error != null) {
      warnings.add(userName.error)
    }
    // When the option is absent, the well-known SSH port 22 is used and a notice is added to the
    // warnings.
    val sshLinkPort = if (cmd.getOptionValue(decryptString(-2007599190 + 10213, -2007599190 + 12529, key))?.toInt() == null) {
      val message = decryptString(-2007599190 + 10212, 2007599190 - 5548, key)
      logger.trace(message)
      warnings.add(message)
      22
    }
    else {
      cmd.getOptionValue(decryptString(-2007599190 + 10207, 2007599190 - 11156, key))?.toInt()!!
    }
    // no project is opened when the option is given or no project path follows the command
    val skipProjectOpening = cmd.hasOption(decryptString(-2007599190 + 10206, 2007599190 - 12580, key)) || cmd.args.size <= 1
    // A fourth positional argument fails this check with IllegalStateException, outside the try
    // blocks that produce exit code 3.
    check(cmd.args.size <= 3) { decryptString(-2007599190 + 10209, -2007599190 + 13101, key) }
    // Positional index 0 is not used here; index 1 is the project path and index 2 is the
    // workspace path.
    val projectPath = cmd.args.getOrNull(1).ensureAbsolutePath()
    val workspacePath = cmd.args.getOrNull(2).ensureAbsolutePath()
    TelemetryManager.getTracer(RDCT)
      .spanBuilder(decryptString(-2007599190 + 10218, 2007599190 - 18180, key))
      .use {
        val connectionDetails = try {
          manager.initUnattendedMode(listenAddress, port)
        }
        catch (e: Throwable) {
          // This return leaves processExternalCommandLine directly, ending the span early.
          return reportStartupException(e)
        }
        val pid = ProcessHandle.current().pid()
        println(decryptString(-2007599190 + 10215, -2007599190 + 30729, key) + pid)
        logger.info(decryptString(-2007599190 + 10214, 2007599190 - 19851, key) + pid)
        logger.info(decryptString(-2007599190 + 10217, -2007599190 + 26464, key) + connectionDetails.address.second)
        // The logged value is a fixed masked text, not anything read from the connection details.
        logger.info(decryptString(-2007599190 + 10216, -2007599190 + 16953, key) + "***")
        val tcpLink = manager.remoteDevDirectLink()!!
        logger.info(decryptString(-2007599190 + 10227, 2007599190 - 24899, key) + tcpLink)
        // The shadowing local means the links carry the IDE home path, not the currentDirectory
        // parameter.
        val currentDirectory = PathManager.getHomePath()
        logger.info(decryptString(-2007599190 + 10229, -2007599190 + 5701, key) + currentDirectory)
        if (projectPath != null) {
          logger.info(decryptString(-2007599190 + 10228, -2007599190 + 34732, key) + projectPath)
          val params = SshLinkConnectionDetails(
            currentDirectory, projectPath, sshHost.value, sshLinkPort, userName.value
          )
          val httpLink = RemoteDevProtocolUtil.createHttpUrl(params.toParams())
          logger.info(decryptString(-2007599190 + 10223, 2007599190 - 28698, key) + httpLink)
          val gatewayLink = RemoteDevProtocolUtil.createGatewayUrl(params.toParams())
          logger.info(decryptString(-2007599190 + 10222, 2007599190 - 11267, key) + gatewayLink)
          // Stores both links for other code before printing them alongside the TCP link.
          UnattendedHostLink.getInstance().setValues(httpLink, gatewayLink)
          prettyPrintLinks(tcpLink, httpLink, gatewayLink, warnings)
        }
        else {
          logger.info(decryptString(-2007599190 + 10225, -2007599190 + 7423, key))
          prettyPrintLinks(tcpLink, null, null, warnings)
        }
      }
    try {
      val lookupArguments = ReflectionCalls.argumentsOf(decryptString(-2007599190 + 10224, -2007599190 + 29415, key))
      val lookup = ReflectionCalls.methodFor(7591177185318750297L, keySeed)
      val lookupValue = try {
        // The method is invoked with a null receiver, so it must be static.
        lookup.invoke(null, *lookupArguments) as String?
      }
      catch (e: InvocationTargetException) {
        // Unwrapping passes the real cause to reportStartupException instead of the reflection
        // wrapper.
        throw e.targetException
      }
      // Comparing with true treats a null or unparseable value as disabled.
      val readModeEnabled = UnattendedModeManagerImpl.toBooleanWithNumerics(lookupValue) == true
      // invokeAndWait blocks until the modal dialog is closed, so project opening waits for the
      // user.
      if (readModeEnabled) application.invokeAndWait {
        val dialogKey = 69448765449227L.toInt()
        MessagesService.getInstance().showMessageDialog(
          project = null,
          message = decryptString(855756030 - 31987, 855756030 - 29346, dialogKey),
          title = decryptString(855756030 - 31990, -855756030 + 44468, dialogKey),
          options = arrayOf(decryptString(855756030 - 31988, 855756030 - 31318, dialogKey)),
          icon = null,
          doNotAskOption = null)
      }
      // The null check repeats the skip condition because projectPath is null only when no second
      // positional argument exists.
      if (skipProjectOpening || projectPath == null) {
        application.invokeLater {
          LuxHostService.getInstance().postponeWelcomeFrameShowing()
        }
      }
      else {
        UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()
        val project = manager.openProject(projectPath)
        // Attaches the workspace path, which may be null, to the opened project under the
        // unattended-link key.
        project.putUserData(UnattendedModeManagerImpl.UNATTENDED_HOST_PROJECT_LINK_KEY, workspacePath)
        logger.info(decryptString(-2007599190 + 10235, 2007599190 - 26212, key) + projectPath +
                    decryptString(-2007599190 + 10234, 2007599190 - 31795, key) + project.basePath)
      }
    }
    catch (e: Throwable) {
      return reportStartupException(e)
    }

    return CliResult.OK
  }

  /**
   * Called with the direct TCP link after the command line was processed successfully; does nothing by default.
   */
  protected open fun onConnectionInitialized(lifetime: Lifetime, tcpLink: String) {}

  /**
   * An explicit option value is returned without a log text. Otherwise the host is detected:
   * IllegalStateException is logged as a warning and any other failure as an error, and in both
   * cases a fixed fallback host is returned without a log text.
   */
  private fun getSshLinkHost(cliResult: CommandLine): OptionWithError {
    val key = 14700280820905L.toInt()
    var sshHost: String? = cliResult.getOptionValue(decryptString(1392225540 + 5041, -1392225540 - 6538, key))
    var log: String? = null
    if (sshHost != null) {
      return OptionWithError(sshHost)
    }
    try {
      sshHost = getSshHostAddress()
      log = decryptString(1392225540 + 5042, 1392225540 - 5711, key) + sshHost +
            decryptString(1392225540 + 5043, -1392225540 + 8474, key)
      logger.trace(log)
    }
    catch (e: IllegalStateException) {
      logger.warn(decryptString(1392225540 + 5044, 1392225540 - 1750, key) + e.message)
    }
    catch (e: Throwable) {
      logger.error(decryptString(1392225540 + 5045, -1392225540 - 17974, key), e)
    }
    return OptionWithError(sshHost ?: decryptString(1392225540 + 5046, 1392225540 + 13029, key), log)
  }

  /**
   * Follows the same rules as getSshLinkHost, with getUserName as the detection step and its own
   * fixed fallback user.
   */
  private fun getSshLinkUser(cliResult: CommandLine): OptionWithError {
    val key = 795440461318L.toInt()
    var sshUser: String? = cliResult.getOptionValue(decryptString(-871484430 - 29150, -871484430 - 14762, key))
    var log: String? = null
    if (sshUser != null) {
      return OptionWithError(sshUser)
    }
    try {
      sshUser = getUserName()
      log = decryptString(-871484430 - 29151, 871484430 + 27104, key) + sshUser +
            decryptString(-871484430 - 29152, 871484430 + 14435, key)
      logger.trace(log)
    }
    catch (e: IllegalStateException) {
      logger.warn(decryptString(-871484430 - 29153, 871484430 + 19289, key) + e.message)
    }
    catch (e: Throwable) {
      logger.error(decryptString(-871484430 - 29154, -871484430 - 26042, key), e)
    }
    return OptionWithError(sshUser ?: decryptString(-871484430 - 29155, -871484430 - 23917, key), log)
  }

  private fun logStartupException(t: Throwable) {
    val key = 38984581909174L.toInt()
    // ProcessCanceledException is checked first because it is also a ControlFlowException in the
    // platform. Both of these are logged without the throwable, and only other failures carry
    // their stack trace.
    if (t is ProcessCanceledException) {
      logger.error(decryptString(836226600 + 12438, 836226600 + 11967, key))
    }
    else if (t is ControlFlowException) {
      logger.error(decryptString(836226600 + 12437, 836226600 - 17922, key))
    }
    else {
      logger.error(decryptString(836226600 + 12436, 836226600 - 11836, key), t)
    }
  }

}
