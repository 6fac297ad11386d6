package com.intellij.platform.split.connection.transport.wire.storage

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.ISource
import kotlin.time.Duration

/** The wires of the clients' sessions. */
interface WireStorage {
  /**
   * Null where the client has no entry.
   */
  fun findEntry(clientId: ClientId): WireEntry?

  fun allEntries(): List<WireEntry>

  fun findChannel(clientId: ClientId): WireChannel?
}

interface WireEntry {
  fun session(): WireSession
}

interface WireSession {
  fun wire(): Wire
}

interface Wire {
  /**
   * A source of events, not a held value: it holds no current state to read.
   */
  val connected: ISource<Boolean>

  fun channel(): WireChannel?

  fun connectionState(): IPropertyView<Any>
}

interface WireChannel {
  fun delayControl(): DelayControl

  /** The bytes carried per second lately. */
  fun bytesPerSecond(): Long
}

/** Delays the traffic of a channel, to try the client under a slow wire. */
interface DelayControl {
  /**
   * Applies to the channel's traffic from now on.
   */
  fun setDelay(delay: Duration)
}
