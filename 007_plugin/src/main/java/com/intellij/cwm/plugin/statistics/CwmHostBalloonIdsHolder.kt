/*
 * Reports each CWMHostNotifications.DisplayId value string as a balloon id for usage statistics.
 */
package com.intellij.cwm.plugin.statistics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder

class CwmHostBalloonIdsHolder : BalloonIdsHolder {
  override fun getBalloonIds(): List<String> {
    // Uses each entry's value, not its enum constant name, in declaration order.
    return CWMHostNotifications.DisplayId.values().map { it.value }
  }
}
