package com.intellij.platform.split.connection.wire.stats

import com.intellij.platform.split.connection.wire.entity.statistics.EntityStatistics

/** The traffic statistics of the wire. */
interface WireStats {
  /**
   * Check this before relying on per-entity counts from statisticsFor.
   */
  fun mode(): WireStatsMode

  /** The statistics of one protocol entity, by its id; counted in the [WireStatsMode.PerEntity] mode. */
  fun statisticsFor(rdid: Long): EntityStatistics
}
