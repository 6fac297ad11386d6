// Stand-in for the host platform's typed field of a usage-statistics event.
package com.intellij.internal.statistic.eventLog.events

open class EventField<T>(val name: String, val description: String)
