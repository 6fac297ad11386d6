// Stands in for the host platform's tree walks.
package com.jetbrains.rd.platform.util

import java.awt.Container

object TreeTraverse {
  /** The root, then each component under it, depth first. */
  fun descendantsDfs(root: Container, children: (Container) -> Sequence<Container>): Sequence<Container> = sequence {
    yield(root)
    children(root).forEach { yieldAll(descendantsDfs(it, children)) }
  }

  /** The node, then each of its ancestors. */
  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}
