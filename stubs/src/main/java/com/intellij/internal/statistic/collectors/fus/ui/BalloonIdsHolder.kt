// Stand-in for the host platform's list of the balloon ids that a plug-in reports to usage statistics.
package com.intellij.internal.statistic.collectors.fus.ui

interface BalloonIdsHolder {
  fun getBalloonIds(): List<String>
}
