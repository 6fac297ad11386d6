/*
 * Keeps entries in an LRU map guarded by one mutex, so reads, writes, removals and snapshots never
 * overlap. Low-memory notifications become requests on a shared flow, are debounced, then clear
 * the map; the watcher stops when the scope's job completes.
 */
package com.jetbrains.thinclient.util.managedCache

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InMemoryPersistentManagedCache<K, V>(scope: CoroutineScope) : ManagedCache<K, V> {
  private val map = LRUCache<K, V>()
  private val lock = Mutex()
  /**
   * Replay of one with DROP_OLDEST lets the watcher's tryEmit succeed without suspending and folds
   * a burst into one pending request.
   */
  private val clearRequests = MutableSharedFlow<Unit>(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  init {
    val watcher = LowMemoryWatcher.register { clearRequests.tryEmit(Unit) }

    // Low memory signals are debounced and then drop the whole cache.
    @OptIn(FlowPreview::class)
    scope.launch {
      clearRequests.debounce { 100L }.collectLatest {
        lock.withLock { map.clear() }
      }
    }

    scope.coroutineContext.job.invokeOnCompletion { watcher.stop() }
  }

  override suspend fun put(key: K, value: V) = lock.withLock {
    map[key] = value
  }

  override suspend fun get(key: K): V? = lock.withLock {
    map[key]
  }

  override suspend fun remove(key: K): Unit = lock.withLock {
    map.remove(key)
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    // Copies entries under the lock, so the returned flow emits a snapshot and never reads the map
    // concurrently.
    val entries = lock.withLock { map.entries.toList() }
    return entries.map { it.key to it.value }.asFlow()
  }

}
