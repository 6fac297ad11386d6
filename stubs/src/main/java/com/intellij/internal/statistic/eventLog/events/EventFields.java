// Stands in for the host platform: factories of usage-statistics event fields.
package com.intellij.internal.statistic.eventLog.events;

public final class EventFields {
  public static EventField<Boolean> Boolean(String name, String description) {
    return new EventField<>(name, description);
  }
}
