// Stand-in for the host platform's traverser of a tree from its root.
package com.intellij.util.containers

class JBTreeTraverser<T>(private val root: T, private val children: (T) -> Iterable<T>) {
  fun preOrderDfsTraversal(): JBIterable<T> = JBIterable(sequence {
    val stack = ArrayDeque(listOf(root))
    while (stack.isNotEmpty()) {
      val node = stack.removeLast()
      yield(node)
      children(node).reversed().forEach { stack.addLast(it) }
    }
  })
}
