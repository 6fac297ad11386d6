// Stand-in for the host platform's connection to the message bus: its subscriptions end when its disposable is disposed of.
package com.intellij.util.messages

class MessageBusConnection(private val bus: MessageBus) {
  private val subscriptions = ArrayList<Pair<Topic<*>, Any>>()

  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    subscriptions += topic to handler
    bus.add(topic, handler)
  }

  fun disconnect() {
    subscriptions.forEach { (topic, handler) -> bus.remove(topic, handler) }
    subscriptions.clear()
  }
}
