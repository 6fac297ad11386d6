/*
 * Keeps a typed local cache and a byte-keyed remote cache in step, converting keys and values with
 * the given externalizers. Construction starts copying every remote entry into the local cache.
 * Writes and removals go to the local cache first, then to the remote cache. Reads try the local
 * cache and fall back to the remote one, while entries are listed from the local side only.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Cache that writes to a local cache and mirrors every change into a remote cache of serialized bytes.
 * On creation, the entries of the remote cache are copied into the local one.
 */
class LocalRemoteCache <K, V>(
  private val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>, coroutineScope: CoroutineScope,
) : ManagedCache<K, V> {

  init {
    // The copy runs in the given scope, so construction returns before it ends and early local
    // lookups may miss.
    coroutineScope.launch {
      remoteCache.entries().collect { (keyBytes, valueBytes) ->
        localCache.put(keyFromBytes(keyBytes), valueFromBytes(valueBytes))
      }
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> = localCache.entries()

  override suspend fun put(key: K, value: V) {
    // If serializing the key or value throws, only the local entry has changed.
    localCache.put(key, value)
    remoteCache.put(toBytes(key), valueToBytes(value))
  }

  override suspend fun get(key: K): V? {
    val localValue = localCache.get(key)
    if (localValue != null) return localValue

    // A remote hit is decoded but not written back to the local cache.
    val value = remoteCache.get(toBytes(key)) ?: return null
    return valueFromBytes(value)
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(toBytes(key))
  }

  private fun toBytes(key: K): ByteArray = getBytes(key, keySerializer)

  internal fun keyFromBytes(bytes: ByteArray): K {
    return keySerializer.read(DataInputStream(ByteArrayInputStream(bytes)))
  }

  internal fun valueFromBytes(bytes: ByteArray): V {
    val inputStream = DataInputStream(ByteArrayInputStream(bytes))
    return valueSerializer.read(inputStream)
  }

  private fun valueToBytes(value: V): ByteArray = getBytes(value, valueSerializer)

  /**
   * Each call serializes into a fresh in-memory stream and returns exactly the bytes the
   * externalizer wrote.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(byteArrayOutputStream), data)
    return byteArrayOutputStream.toByteArray()
  }
}
