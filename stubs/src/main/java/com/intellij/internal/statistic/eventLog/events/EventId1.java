// Stands in for the host platform: a usage-statistics event with one field; the stand-in keeps what was logged.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventId1<T> {
  private final String eventId;
  private final EventField<T> field;
  private final List<T> logged = new CopyOnWriteArrayList<>();

  public EventId1(String eventId, EventField<T> field) {
    this.eventId = eventId;
    this.field = field;
  }

  public void log(T value) {
    logged.add(value);
  }

  public List<T> getLogged() {
    return logged;
  }
}
