// Stand-in for the host platform's topic of the message bus: the listener type its messages go to.
package com.intellij.util.messages

class Topic<L : Any>(val name: String, val listenerClass: Class<L>) {
  override fun toString(): String = name
}
