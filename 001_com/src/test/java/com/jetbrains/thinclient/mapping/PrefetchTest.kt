package com.jetbrains.thinclient.mapping

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PrefetchTest {
  @Test
  fun `a prefetch fetches the item of its index and then refreshes that page`() {
    val calls = ArrayList<String>()
    val provider = object : MappingProvider {
      override fun resolve(index: Int): Any = "item$index"
      override fun fetch(item: Any?, context: String) { calls += "fetch $item for $context" }
      override fun refresh(index: Int) { calls += "refresh $index" }
    }
    // The prefetch must leave FlowState.current() as it found it.
    val before = FlowState.current()
    PrefetchAction(provider, 3, "tree").invoke()
    // fetch runs before refresh, and both use index 3.
    assertEquals(listOf("fetch item3 for tree", "refresh 3"), calls)
    assertEquals(before, FlowState.current())
  }
}
