// Stand-in for the host platform's message bus: the subscribed listeners of each topic, and the listeners that the
// descriptors register for the bus's owner (<applicationListeners> for the application, <projectListeners> for a project).
package com.intellij.util.messages

import com.intellij.ide.plugins.PluginDescriptors
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.Application
import com.intellij.openapi.components.impl.ServiceContainer
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.DISPOSED_WITH
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MessageBus(private val owner: ServiceContainer? = null) {
  private val listeners = ConcurrentHashMap<Topic<*>, MutableList<Any>>()

  /** Where the descriptors register the owner's listeners. */
  private val section = when (owner) { is Application -> "applicationListeners"; is Project -> "projectListeners"; else -> null }

  /**
   * When DISPOSED_WITH has no entry for the disposable, this stub never disconnects the
   * connection, unlike the platform, which always ends it with the disposable.
   */
  fun connect(disposable: Disposable): MessageBusConnection =
    MessageBusConnection(this).also { connection -> DISPOSED_WITH[disposable]?.onTermination { connection.disconnect() } }

  /** A connection that lives as long as its owner keeps it. */
  fun connect(): MessageBusConnection = MessageBusConnection(this)

  /** A listener that tells all the subscribed listeners of the topic. */
  fun <L : Any> syncPublisher(topic: Topic<L>): L =
    topic.listenerClass.cast(java.lang.reflect.Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
      listeners(topic).forEach { method.invoke(it, *(args ?: emptyArray())) }
      null
    })

  /** A connection to the bus: the stand-in's bus is its own connection. */
  fun simpleConnect(): MessageBus = this

  /** Subscribes the handler; the returned action unsubscribes it. */
  fun <L : Any> subscribe(topic: Topic<L>, handler: L): Runnable {
    add(topic, handler)
    return Runnable { remove(topic, handler) }
  }

  internal fun add(topic: Topic<*>, handler: Any) {
    listeners(topic) += handler
  }

  internal fun remove(topic: Topic<*>, handler: Any) {
    listeners[topic]?.remove(handler)
  }

  /** The topic's listeners, beginning with the registered ones, which are made when the topic is first used. */
  private fun listeners(topic: Topic<*>): MutableList<Any> = listeners[topic] ?: synchronized(listeners) {
    listeners[topic] ?: CopyOnWriteArrayList<Any>().also { created ->
      listeners[topic] = created
      val registered = PluginDescriptors.registered.filter { entry ->
        entry.tag == "listener" && entry.element.parentNode.nodeName == section && entry.element.getAttribute("topic") == topic.listenerClass.name
      }
      if (owner != null) created.addAll(0, PluginDescriptors.instances(registered, owner))
    }
  }
}
