// Stand-in for the host platform's message bus topic: names a listener interface.
package com.intellij.util.messages;

public final class Topic<L> {
  private final String name;
  private final Class<L> listenerClass;

  public Topic(String name, Class<L> listenerClass) {
    this.name = name;
    this.listenerClass = listenerClass;
  }

  public Class<L> getListenerClass() {
    return listenerClass;
  }

  @Override
  public String toString() {
    return name;
  }
}
