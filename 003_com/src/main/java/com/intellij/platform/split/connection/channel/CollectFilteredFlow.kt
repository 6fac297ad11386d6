package com.intellij.platform.split.connection.channel

/**
 * Collects messages from [NamedFlow] and filters them by the [predicate].
 *
 * Processes only messages that satisfy the predicate.
 *
 * @param T The type of messages in the flow.
 * @param predicate A function to filter the messages.
 * @param action A function to handle the messages that pass the predicate.
 */
class CollectFilteredFlow<T>(private val source: NamedFlow<T>, private val predicate: (T) -> Boolean, private val action: (T) -> Unit) {
    /** Starts collecting and filtering messages. */
    suspend fun collect() {
        source.sharedFlow().collect(FilteringFlowCollector(predicate, action))
    }
}
