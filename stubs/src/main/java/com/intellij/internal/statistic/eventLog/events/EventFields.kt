// Stand-in for the host platform's factory of usage-statistics fields.
package com.intellij.internal.statistic.eventLog.events

object EventFields {
  @JvmStatic
  fun Boolean(name: String, description: String): EventField<Boolean> = EventField(name, description)
}
