// Stand-in for the host platform's lazy iterable with chained steps.
package com.intellij.util.containers

class JBIterable<E>(private val source: Sequence<E>) : Iterable<E> {
  override fun iterator(): Iterator<E> = source.iterator()

  fun skip(count: Int): JBIterable<E> = JBIterable(source.drop(count))

  fun filter(condition: (E) -> Boolean): JBIterable<E> = JBIterable(source.filter(condition))

  fun find(condition: (E) -> Boolean): E? = source.firstOrNull(condition)

  fun first(): E? = source.firstOrNull()
}
