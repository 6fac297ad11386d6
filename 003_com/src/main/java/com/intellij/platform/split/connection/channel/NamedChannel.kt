package com.intellij.platform.split.connection.channel

import kotlinx.coroutines.channels.Channel

/**
 * The name plays no part in sending or receiving.
 */
class NamedChannel<T>(val name: String, val channel: Channel<T>)
