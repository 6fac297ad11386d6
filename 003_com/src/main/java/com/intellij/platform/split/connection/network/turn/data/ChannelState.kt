package com.intellij.platform.split.connection.network.turn.data

/**
 * TurnClient.ChannelInfo starts each channel in BINDING.
 */
enum class ChannelState { BINDING, ACTIVE }
