package com.intellij.platform.split.connection.wire.entity.statistics

/** The wire traffic of one protocol entity. */
class EntityStatistics
