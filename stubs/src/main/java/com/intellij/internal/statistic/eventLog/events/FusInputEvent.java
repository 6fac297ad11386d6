// Stands in for the host platform: FusInputEvent.
package com.intellij.internal.statistic.eventLog.events;

public class FusInputEvent {
}
