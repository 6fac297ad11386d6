// Stands in for the host platform: a group of usage-statistics events, by id and version.
package com.intellij.internal.statistic.eventLog;

import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.EventId1;

public class EventLogGroup {
  private final String id;
  private final int version;

  public EventLogGroup(String id, int version, String recorder, String description) {
    this.id = id;
    this.version = version;
  }

  public <T> EventId1<T> registerEvent(String eventId, EventField<T> field, String description) {
    return new EventId1<>(eventId, field);
  }
}
