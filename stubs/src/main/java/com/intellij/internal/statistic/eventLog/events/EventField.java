// Stands in for the host platform: EventField.
package com.intellij.internal.statistic.eventLog.events;

public class EventField {
}
