/*
 * Wraps a flow collector and passes on only values that are true.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null or non-Boolean value makes this cast throw, and false is dropped.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
