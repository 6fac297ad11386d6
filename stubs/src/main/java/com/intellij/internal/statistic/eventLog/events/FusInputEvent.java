// Stands in for the host platform: the input event that set off a usage-statistics event.
package com.intellij.internal.statistic.eventLog.events;

public class FusInputEvent {
}
