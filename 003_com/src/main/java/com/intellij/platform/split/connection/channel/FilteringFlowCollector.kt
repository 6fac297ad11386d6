/*
 * A flow collector that runs the action only on values the predicate accepts and drops all other
 * values.
 */
package com.intellij.platform.split.connection.channel

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] implementation that filters messages.
 */
internal class FilteringFlowCollector<T>(private val predicate: (T) -> Boolean, private val action: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An exception from either function propagates out of emit and ends the collection.
        if (predicate(value)) action(value)
    }
}
