// Stand-in for the host platform's sink that a view fills with its data.
package com.intellij.openapi.actionSystem

interface DataSink {
  operator fun <T> set(key: DataKey<T>, data: T?)
}
