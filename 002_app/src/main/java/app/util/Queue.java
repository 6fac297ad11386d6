package app.util;

import java.util.ArrayDeque;

/**
 * A last-in first-out store of pending entries (the in-order walks need the latest first).
 */
public class Queue {
  private final ArrayDeque items;

  public Queue(int capacity) {
    items = new ArrayDeque(Math.max(capacity, 1));
  }

  public void offer(Object item) {
    items.push(item);
  }

  public Object poll() {
    return items.poll();
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }
}
