// Stand-in for the host platform's launcher: creates the application, finds the starter registered for the command
// (args[0]) in the plug-in descriptors on the class path, calls premain then start, and waits for the application to exit.
@file:JvmName("Main")

package com.intellij.idea

import com.intellij.ide.plugins.PluginDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.impl.ApplicationImpl
import kotlinx.coroutines.runBlocking
import kotlin.system.exitProcess

fun main(args: Array<String>) {
  // Without a command this exits with status 2; the platform's launcher starts the IDE instead.
  val command = args.firstOrNull() ?: fail("Usage: <command> [arguments]")
  val application = ApplicationImpl()
  ApplicationManager.setApplication(application)
  registerAppStarters()
  val arguments = args.toList()
  try {
    val starter = ApplicationStarter.findStarter(command) ?: fail("No starter is registered for the command '$command'")
    println("Calling ${starter.javaClass.name} for the command '$command'")
    starter.premain(arguments)
    runBlocking {
      if (starter is ModernApplicationStarter) starter.start(arguments) else starter.main(arguments)
    }
  }
  catch (t: Throwable) {
    System.err.println("The starter for the command '$command' failed:")
    t.printStackTrace()
    exitProcess(1)
  }
  application.waitForExit()
  exitProcess(0)
}

private fun registerAppStarters() {
  for (entry in PluginDescriptors.registered.filter { it.tag == "appStarter" }) {
    ApplicationStarter.register(entry.element.getAttribute("id"), entry.className)
  }
}

private fun fail(message: String): Nothing {
  System.err.println(message)
  exitProcess(2)
}
