package com.jetbrains.thinclient.util.managedCache

/** A map that drops its least recently used entry past its capacity. */
internal class LRUCache<K, V>(private val capacity: Int = 1024) : LinkedHashMap<K, V>(16, 0.75f, true) {
  /**
   * Access order is on, so reads refresh an entry; with capacity 1024, adding a 1025th drops the
   * eldest.
   */
  override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > capacity
}
