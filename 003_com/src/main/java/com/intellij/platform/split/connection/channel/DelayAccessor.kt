package com.intellij.platform.split.connection.channel

import kotlin.time.Duration

interface DelayAccessor {
  /**
   * Can be read and replaced at run time.
   */
  var delay: Duration
}
