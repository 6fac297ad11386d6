package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationStarter
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.rdclient.editors.FrontendTextControlBindingPolicy
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector
import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.startup.ProjectActivity
import fleet.rpc.client.RpcInterceptor
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

class RegistrationTest {
  private val loader = javaClass.classLoader

  // the extension elements of the client's descriptor and the type each registered class must have
  private val expectedTypes: Map<String, Class<*>> = mapOf(
    "appStarter" to ApplicationStarter::class.java,
    "applicationService" to Any::class.java,
    "frontend.textControlBindingPolicy" to FrontendTextControlBindingPolicy::class.java,
    "statistics.counterUsagesCollector" to CounterUsagesCollector::class.java,
    "logsUploader.logProvider" to LogProvider::class.java,
    "postStartupActivity" to ProjectActivity::class.java,
    "rpc.interceptor" to RpcInterceptor::class.java,
    "rdclient.clientSessionListener" to ClientSessionListener::class.java,
  )

  @Test
  fun `each registered class exists with the type its extension needs`() {
    // single fails unless exactly one plugin.xml on the classpath has 001_com in its path, so
    // other plugins' descriptors are ignored.
    val descriptor = loader.getResources("META-INF/plugin.xml").toList().single { it.path.contains("001_com") }
      .openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
    // Only the first extensions element is checked. item(0) is null when there is none, and the
    // next access then throws.
    val extensions = descriptor.getElementsByTagName("extensions").item(0).childNodes
    var checked = 0
    for (i in 0 until extensions.length) {
      // Text and comment nodes between elements are skipped.
      val element = extensions.item(i) as? Element ?: continue
      // The class name comes from implementation, serviceImplementation or instance, tried in that
      // order. An element with none of them gives an empty name, and Class.forName fails on it.
      val name = element.getAttribute("implementation").ifEmpty { element.getAttribute("serviceImplementation") }
        .ifEmpty { element.getAttribute("instance") }
      // A declared serviceInterface wins over the tag's expected type. getValue throws for a tag
      // missing from expectedTypes, so a new extension kind needs an entry there.
      val type = element.getAttribute("serviceInterface").ifEmpty { null }?.let { Class.forName(it, false, loader) }
                 ?: expectedTypes.getValue(element.tagName)
      // With initialize set to false, existence and type are checked without running any static
      // initializer.
      assertTrue(type.isAssignableFrom(Class.forName(name, false, loader)), "$name is not a ${type.name}")
      checked++
    }
    for (action in descriptor.getElementsByTagName("action").let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }) {
      assertTrue(AnAction::class.java.isAssignableFrom(Class.forName(action.getAttribute("class"), false, loader)))
      checked++
    }
    for (listener in descriptor.getElementsByTagName("listener").let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }) {
      val topic = Class.forName(listener.getAttribute("topic"), false, loader)
      assertTrue(topic.isAssignableFrom(Class.forName(listener.getAttribute("class"), false, loader)))
      checked++
    }
    for (point in descriptor.getElementsByTagName("extensionPoint").let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }) {
      assertTrue(Class.forName(point.getAttribute("interface"), false, loader).isInterface)
      checked++
    }
    // Guards against a descriptor that parses but registers nothing, which would pass every loop
    // without checking anything.
    assertTrue(checked > 0)
  }
}
