// Stands in for the host platform: a named field of a usage-statistics event.
package com.intellij.internal.statistic.eventLog.events;

public class EventField<T> {
  private final String name;
  private final String description;

  public EventField(String name, String description) {
    this.name = name;
    this.description = description;
  }

  public String getName() {
    return name;
  }
}
