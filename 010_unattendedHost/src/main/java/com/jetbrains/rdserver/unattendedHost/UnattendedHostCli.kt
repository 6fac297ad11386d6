package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import org.apache.commons.cli.HelpFormatter
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options
import java.io.PrintWriter
import java.io.StringWriter
import java.net.InetAddress

/**
 * The options of the unattended host without a lobby server: the port and the address to listen at, the SSH
 * details that go into the printed links, and whether to open no project.
 */
fun buildNoLobbyStarterCliOptions(): Options = Options().apply {
  addOption(Option.builder("p").longOpt("port").hasArg().argName("port").desc("the TCP port to listen at").build())
  addOption(Option.builder("l").longOpt("listen").hasArg().argName("address").desc("the address to listen at").build())
  addOption(Option.builder("h").longOpt("help").desc("print this help").build())
  addOption(Option.builder().longOpt("ssh-host").hasArg().argName("host").desc("the host name in the SSH link").build())
  addOption(Option.builder().longOpt("ssh-user").hasArg().argName("user").desc("the user name in the SSH link").build())
  addOption(Option.builder().longOpt("ssh-port").hasArg().argName("port").desc("the port in the SSH link (22)").build())
  addOption(Option.builder().longOpt("no-project").desc("open no project").build())
}

/** The help of the options after an error: the result of a command line that can't be run. */
fun printHelpAndExitWithError(error: String, options: Options): CliResult {
  val text = StringWriter()
  PrintWriter(text).use { writer ->
    writer.println(error)
    HelpFormatter().printHelp(writer, HelpFormatter.DEFAULT_WIDTH, "<command> [options] [project [workspace]]", null, options,
                              HelpFormatter.DEFAULT_LEFT_PAD, HelpFormatter.DEFAULT_DESC_PAD, null)
  }
  // Exit code 1 with the error and the help as the message.
  return CliResult(1, text.toString())
}

/** Prints the links that reach this host, then the warnings met while making them. */
fun prettyPrintLinks(tcpLink: String, httpLink: String?, gatewayLink: String?, warnings: List<String>) {
  val lines = listOfNotNull("Join link (TCP): $tcpLink",
                            httpLink?.let { "Join link (HTTP): $it" },
                            gatewayLink?.let { "Join link (gateway): $it" }) + warnings.map { "Warning: $it" }
  // The rule is as wide as the longest line: lines of 20 and 35 characters give 35 "=". The TCP
  // line is always there, so maxOf never sees an empty list.
  val rule = "=".repeat(lines.maxOf { it.length })
  println(rule)
  lines.forEach(::println)
  println(rule)
}

/** The name of this machine for the SSH link. */
fun getSshHostAddress(): String {
  // The JDK gives the address in text form when the name can't be resolved.
  val name = InetAddress.getLocalHost().canonicalHostName
  check(name.isNotBlank()) { "The host name is unknown" }
  return name
}

/** The user that the host runs as, for the SSH link. */
fun getUserName(): String = checkNotNull(System.getProperty("user.name")) { "The user name is unknown" }
