package com.jetbrains.thinclient.mapping

/** Pages of mapped items: an item is resolved by its index, fetched, and its page refreshed. */
interface MappingProvider {
  fun resolve(index: Int): Any?
  fun fetch(item: Any?, context: String)
  fun refresh(index: Int)

  companion object {
    @JvmStatic
    fun load(provider: MappingProvider, item: Any?, context: String, onLoaded: () -> Unit) {
      // onLoaded runs right after fetch returns, on the same thread; if fetch throws, onLoaded
      // never runs.
      provider.fetch(item, context)
      onLoaded()
    }
  }
}
