package com.jetbrains.thinclient.util

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.DataExternalizer
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import com.intellij.util.io.cache.ManagedCache
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.io.DataInput
import java.io.DataOutput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CachesTest {
  /**
   * writeUTF stores modified UTF-8, so each string is limited to 65535 encoded bytes.
   */
  private object Text : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(`in`: DataInput): String = `in`.readUTF()
  }

  @Test
  fun `the in-memory cache keeps entries and drops them all on low memory`() = runBlocking {
    // Own scope, cancelled at the end, so the cache's background work does not outlive the test.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val cache = InMemoryPersistentManagedCache<String, Int>(scope)
    cache.put("a", 1)
    cache.put("b", 2)
    // A removed entry must also disappear from entries().
    cache.remove("b")
    assertEquals(listOf("a" to 1), cache.entries().toList())
    LowMemoryWatcher.onLowMemory()
    // The low-memory drop is not immediate; the wait gives it time to run on the scope.
    delay(400)
    assertNull(cache.get("a"))
    scope.cancel()
  }

  // a remote store compares keys by their bytes
  private class RemoteBytes : ManagedCache<ByteArray, ByteArray> {
    val map = HashMap<String, ByteArray>()
    /**
     * ISO-8859-1 maps each byte to one char and back, so any key bytes round-trip exactly through
     * the String key.
     */
    override suspend fun put(key: ByteArray, value: ByteArray) { map[String(key, Charsets.ISO_8859_1)] = value }
    override suspend fun get(key: ByteArray): ByteArray? = map[String(key, Charsets.ISO_8859_1)]
    override suspend fun remove(key: ByteArray) { map.remove(String(key, Charsets.ISO_8859_1)) }
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> =
      map.entries.map { it.key.toByteArray(Charsets.ISO_8859_1) to it.value }.asFlow()
  }

  @Test
  fun `the local-remote cache mirrors changes as bytes and reads through to the remote`() = runBlocking {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val remote = RemoteBytes()
    val cache = LocalRemoteCache(InMemoryPersistentManagedCache(scope), remote, Text, Text, scope)
    cache.put("k", "v")
    val (key, value) = remote.entries().toList().single()
    assertEquals("k" to "v", cache.keyFromBytes(key) to cache.valueFromBytes(value))
    // A fresh cache with an empty local layer still finds "k", so get reads through to the remote.
    assertEquals("v", LocalRemoteCache(InMemoryPersistentManagedCache<String, String>(scope), remote, Text, Text, scope).get("k"))
    cache.remove("k")
    assertTrue(remote.map.isEmpty())
    scope.cancel()
  }
}
