// Stand-in for the host platform's message bus: listeners subscribe to topics.
package com.intellij.util.messages;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
  private final Map<Topic<?>, List<Object>> listeners = new ConcurrentHashMap<>();

  /** Subscribes the handler; the returned action unsubscribes it. */
  public <L> Runnable subscribe(Topic<L> topic, L handler) {
    List<Object> list = listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>());
    list.add(handler);
    return () -> list.remove(handler);
  }

  /** A listener of the topic that passes each call on to the subscribed handlers. */
  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> listenerClass = topic.getListenerClass();
    return listenerClass.cast(java.lang.reflect.Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
      for (Object handler : listeners.getOrDefault(topic, List.of())) {
        method.invoke(handler, args);
      }
      return null;
    }));
  }
}
