package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.extensions.ExtensionPointName
import java.util.function.Supplier

/** Adds the data that actions requested by the frontend need to their data context. */
interface BackendActionDataProvider {
  fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot)

  companion object {
    val EP_NAME: ExtensionPointName<BackendActionDataProvider> = ExtensionPointName("com.jetbrains.rdserver.backendActionDataProvider")

    /** The data context of a frontend's action: the data its request brings, else what the registered providers add from it. */
    fun dataContext(requestData: DataContext): DataContext {
      val provided = HashMap<DataKey<*>, Supplier<*>>()
      val sink = object : DataSink {
        // The value is stored as a supplier that returns it unchanged.
        override fun <T> set(key: DataKey<T>, data: T) = lazy(key) { data }
        // When a later provider sets the same key, it replaces the earlier one.
        override fun <T> lazy(key: DataKey<T>, data: Supplier<out T>) { provided[key] = data }
        override fun <T> lazyNull(key: DataKey<T>) { provided[key] = Supplier { null } }
      }
      val snapshot = object : DataSnapshot {
        override fun <T> get(key: DataKey<T>): T? = requestData.getData(key)
      }
      // Providers run once, when the context is built. Each sees only the request's data, never
      // what other providers added.
      EP_NAME.extensionList.forEach { it.dataSnapshot(sink, snapshot) }
      return object : DataContext {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getData(key: DataKey<T>): T? = requestData.getData(key) ?: provided[key]?.get() as T?
      }
    }
  }
}
