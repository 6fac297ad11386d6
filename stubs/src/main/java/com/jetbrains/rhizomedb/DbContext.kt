// Stand-in for the host platform's database context bound to the current thread.
package com.jetbrains.rhizomedb

import fleet.kernel.DB

class DbContext {
  companion object {
    private val bound = ThreadLocal<DB?>()

    fun isBound(): Boolean = bound.get() != null

    fun current(): DB = checkNotNull(bound.get()) { "no database is bound" }

    fun bind(db: DB?) = bound.set(db)
  }
}
