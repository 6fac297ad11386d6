// Stand-in for the host platform's connection to a message bus: the subscriptions of one listener owner.
package com.intellij.util.messages;

public final class MessageBusConnection {
  private final MessageBus myBus;

  MessageBusConnection(MessageBus bus) {
    myBus = bus;
  }

  public <L> void subscribe(Topic<L> topic, L handler) {
    myBus.subscribe(topic, handler);
  }
}
