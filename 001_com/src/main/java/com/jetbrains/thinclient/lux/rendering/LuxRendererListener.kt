package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation

/** Told of each draw operation of a remote panel once it is applied on the panel's buffer. */
interface LuxRendererListener {
  /**
   * Called after the buffer lock is released and before the panel is repainted.
   */
  fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation)
}
