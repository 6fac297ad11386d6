package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

/** The frontend's timestamp of an action's update, checked before the action runs. */
class ActionTimestamp<T : ActionTimestampModel>(val model: T) {
  companion object {
    /**
     * Shared by every instance in the process and changed only through setCount.
     */
    private var count = 0

    @JvmStatic
    fun getCount(): Int = count

    @JvmStatic
    fun setCount(value: Int) {
      count = value
    }

    /** The obfuscator's stamp: 0, so an action's update leaves the suppression flag alone. */
    @JvmStatic
    fun getStamp(): Int = 0
  }
}
