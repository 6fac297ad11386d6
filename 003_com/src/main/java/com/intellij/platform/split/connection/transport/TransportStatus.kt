package com.intellij.platform.split.connection.transport

/**
 * NOT_FOUND is the only status.
 */
enum class TransportStatus { NOT_FOUND }
