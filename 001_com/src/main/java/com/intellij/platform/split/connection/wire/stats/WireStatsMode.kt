package com.intellij.platform.split.connection.wire.stats

/** How the wire's traffic is counted: as a whole, or also per protocol entity. */
enum class WireStatsMode { Total, PerEntity }
