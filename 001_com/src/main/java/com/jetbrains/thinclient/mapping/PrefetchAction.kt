/*
 * Resolves the provider's item at a given index, loads it with a context string and refreshes that
 * same index from the load callback; FlowState is incremented only when z.T() returns true.
 */
package com.jetbrains.thinclient.mapping

import com.intellij.ide.coroutines.z

internal class PrefetchAction(private val provider: MappingProvider, private val index: Int, private val context: String) {
    fun invoke() {
        var flag = FlowState.current()
        try {
            val item = provider.resolve(index)
            MappingProvider.load(provider, item, context) { refreshPage(provider, index) }
            if (z.T()) {
                flag++
                FlowState.update(flag)
            }
        } catch (e: IllegalStateException) {
            // wrapException returns e unchanged, so the original exception propagates.
            throw wrapException(e)
        }
    }

    private fun refreshPage(target: MappingProvider, i: Int) {
        target.refresh(i)
    }

    private fun wrapException(e: IllegalStateException): IllegalStateException {
        return e
    }
}
