// Stand-in for the host platform's message bus: listeners subscribe to topics.
package com.intellij.util.messages;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
  private final Map<Topic<?>, List<Object>> listeners = new ConcurrentHashMap<>();

  /** A connection to the bus: the stand-in's bus is its own connection. */
  public MessageBus simpleConnect() {
    return this;
  }

  /** Subscribes the handler; the returned action unsubscribes it. */
  public <L> Runnable subscribe(Topic<L> topic, L handler) {
    List<Object> list = listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>());
    list.add(handler);
    return () -> list.remove(handler);
  }
}
