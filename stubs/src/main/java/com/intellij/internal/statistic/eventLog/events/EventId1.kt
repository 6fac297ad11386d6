// Stand-in for the host platform's usage-statistics event with one field: logged values are kept in order.
package com.intellij.internal.statistic.eventLog.events

import com.intellij.internal.statistic.eventLog.EventLogGroup
import java.util.concurrent.CopyOnWriteArrayList

class EventId1<T>(val group: EventLogGroup, val eventId: String, val field: EventField<T>) {
  val logged: MutableList<T> = CopyOnWriteArrayList()

  fun log(value: T) {
    logged += value
  }
}
