// Stand-in for the host platform's read-write value that a UI form binds to.
package com.intellij.ui.dsl.builder

interface MutableProperty<T> {
  fun get(): T
  fun set(value: T)
}
