package com.jetbrains.rdserver

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiDocumentManager
import com.intellij.util.application
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.actions.TooltipActionId
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.rpc.HostIdeInfoApi
import com.jetbrains.rdserver.daemon.tooltips.BackendTooltipActionProvider
import com.jetbrains.rdserver.lang.RdLanguageSplitRpcImpl
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortImpl
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PortAttributes
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PortsAndRpcTest {
  /**
   * The counterpart is set after creation; it stays null for ports that have none.
   */
  private fun port(number: Int, configuration: PortConfiguration, counterpart: Int? = null) =
    ForwardedPortImpl.create(number, emptySet(), configuration, PortPresentation()).also { it.counterpartPortNumber = counterpart }

  @Test
  fun `host ports and client ports are told apart by direction, and a pair forwarding into itself is found by its counterpart`() {
    // All four ports use local port 8080 and differ only in configuration and counterpart.
    val global = port(8080, PortConfiguration.TcpForwarding(PortType.FORWARDED), 18080)
    val perClient = port(8080, PerClientTcpForwardingConfigurationImpl(PortAttributes(9090)), 9090)
    val reversed = port(8080, PortConfiguration.TcpForwarding(PortType.PER_CLIENT_REVERSED), 18080)
    val exposed = port(8080, PortConfiguration.UrlExposure("https://example.invalid"))
    val ports = listOf(global, perClient, reversed, exposed)
    // The backend filter keeps the forwarded and per-client ports and drops the reversed one and
    // the URL exposure.
    assertEquals(listOf(global, perClient), ForwardedPortsFilter.filterBackendForwardedPorts(ports, 8080))
    assertEquals(listOf(reversed), ForwardedPortsFilter.filterFrontendForwardedPorts(ports, 8080))
    // These filters match the port's own number, so 18080, which is only a counterpart, matches
    // nothing.
    assertEquals(emptyList<Any>(), ForwardedPortsFilter.filterBackendForwardedPorts(ports, 18080))
    // The counterpart filter splits by direction: reversed finds the reversed pair, direct finds
    // the global one.
    assertEquals(listOf(reversed), ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.REVERSED, 18080))
    assertEquals(listOf(global), ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.DIRECT, 18080))
  }

  @Test
  fun `the frontend learns the loaded plug-ins and nothing of an unknown one`() = runBlocking {
    val descriptor = object : IdeaPluginDescriptor {
      override fun getPluginId() = PluginId.getId("org.example.lang")
      override fun getContentModuleNames() = listOf("org.example.lang.backend", "org.example.lang.frontend")
    }
    // The descriptor is added to the shared loaded list and removed in finally, so other tests
    // don't see it.
    PluginManagerCore.loadedPlugins += descriptor
    try {
      val rpc = RdLanguageSplitRpcImpl()
      assertEquals(listOf("org.example.lang"), rpc.getPluginIdList())
      assertEquals(listOf("org.example.lang.backend", "org.example.lang.frontend"), rpc.getModulesInfo("org.example.lang").modules.map { it.moduleName })
      // An unknown id gives an empty module list, not a failure.
      assertEquals(emptyList<String>(), rpc.getModulesInfo("org.example.missing").modules)
    }
    finally {
      PluginManagerCore.loadedPlugins -= descriptor
    }
  }

  @Test
  fun `the frontend learns the host's product code from its build number`() = runBlocking {
    openRemoteSession()
    // The code is the part before the dash: IU-243.21565 gives IU.
    System.setProperty("idea.build.number", "IU-243.21565")
    assertEquals("IU", application.getService(HostIdeInfoApi::class.java).getHostProductCode())
  }

  @Test
  fun `a tooltip's intention runs in the editor's file, and not without one`() {
    val project = openRemoteSession().project
    val invoked = ArrayList<PsiFile?>()
    val intention = object : IntentionAction {
      override val text = "Add import"
      override fun invoke(project: Project, editor: Editor?, file: PsiFile?) { invoked += file }
    }
    val document = object : Document {
      override val text = "class A"
      override val modificationStamp = 0L
    }
    val editor = object : Editor {
      override val document = document
      override val project = project
    }
    val action = BackendTooltipActionProvider().getAction(editor, project, intention, TooltipActionId("Add import"))
    // Before the document has a PSI file, the action does not invoke the intention.
    action.actionPerformed(AnActionEvent())
    assertEquals(emptyList<PsiFile?>(), invoked)
    val file = object : PsiFile {
      override fun getProject() = project
      override fun getContainingFile() = this
      override fun getVirtualFile(): VirtualFile? = null
      override fun getContainingDirectory(): PsiDirectory? = null
    }
    // Mapping the document to a file lets the next run invoke the intention with that file.
    PsiDocumentManager.getInstance(project).files[document] = file
    action.actionPerformed(AnActionEvent())
    assertEquals(listOf<PsiFile?>(file), invoked)
  }
}
