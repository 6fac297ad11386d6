// Stand-in for the host platform's update queued in a merging queue: equal identities merge.
package com.intellij.util.ui.update

abstract class Update(val identity: Any) : Runnable {
  /** Whether this update makes [update], queued before it, needless. */
  open fun canEat(update: Update): Boolean = false

  override fun equals(other: Any?): Boolean = other is Update && other.identity == identity
  override fun hashCode(): Int = identity.hashCode()
}
