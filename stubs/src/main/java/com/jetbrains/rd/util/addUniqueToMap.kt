// Stand-in for the host platform's protocol-layer map helper: an entry that stays while the lifetime lives.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun <K, V> MutableMap<K, V>.addUnique(lifetime: Lifetime, key: K, value: V) {
  require(key !in this) { "$key is there already" }
  put(key, value)
  lifetime.onTermination { remove(key) }
}
