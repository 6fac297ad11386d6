// Stand-in for the host platform's message bus: the subscribed listeners of each topic.
package com.intellij.util.messages

import com.intellij.openapi.Disposable
import com.intellij.openapi.rd.DISPOSED_WITH
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MessageBus {
  private val listeners = ConcurrentHashMap<Topic<*>, MutableList<Any>>()

  fun connect(disposable: Disposable): MessageBusConnection =
    MessageBusConnection(this).also { connection -> DISPOSED_WITH[disposable]?.onTermination { connection.disconnect() } }

  /** A connection that lives as long as its owner keeps it. */
  fun connect(): MessageBusConnection = MessageBusConnection(this)

  /** A listener that tells all the subscribed listeners of the topic. */
  fun <L : Any> syncPublisher(topic: Topic<L>): L =
    topic.listenerClass.cast(java.lang.reflect.Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
      listeners[topic].orEmpty().forEach { method.invoke(it, *(args ?: emptyArray())) }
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
    listeners.computeIfAbsent(topic) { CopyOnWriteArrayList() } += handler
  }

  internal fun remove(topic: Topic<*>, handler: Any) {
    listeners[topic]?.remove(handler)
  }
}
