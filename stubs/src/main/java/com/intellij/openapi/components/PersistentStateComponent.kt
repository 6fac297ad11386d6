// Stand-in for the host platform's component whose state is saved and loaded by the host.
package com.intellij.openapi.components

interface PersistentStateComponent<T : Any> {
  fun getState(): T?
  fun loadState(state: T)
}
