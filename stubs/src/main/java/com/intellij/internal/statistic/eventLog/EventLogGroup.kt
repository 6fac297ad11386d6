// Stand-in for the host platform's group of usage-statistics events.
package com.intellij.internal.statistic.eventLog

import com.intellij.internal.statistic.eventLog.events.EventField
import com.intellij.internal.statistic.eventLog.events.EventId1

class EventLogGroup(val id: String, val version: Int, val recorder: String, val description: String) {
  fun <T> registerEvent(eventId: String, field: EventField<T>, description: String): EventId1<T> = EventId1(this, eventId, field)
}
