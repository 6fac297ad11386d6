package com.intellij.platform.split.connection.creators

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.channel.ConnectionConfig
import com.intellij.platform.split.connection.transport.channel.frame.Frame
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/** Holds the transport creators and races them for a transport. */
interface TransportCreatorRegistry {
  fun getCreators(): List<TransportCreator>

  fun addCreator(creator: TransportCreator)

  fun addCreators(creators: List<TransportCreator>)

  fun getCreatorsByType(transportType: TransportType): List<TransportCreator>

  /** The first transport whose peer accepts it. */
  suspend fun createTransport(lifetime: Lifetime): TransportInfo?

  /** Opens the transport towards the peer. */
  fun bindTransportOf(creatorName: String, transportInfo: TransportInfo)

  /** Whether the peer accepted the transport in time. */
  suspend fun waitUntilReadyOf(creatorName: String, transportInfo: TransportInfo): Boolean

  /** A creator finished without a transport; the creation fails once all have. */
  fun notifyConnectionFail(
    completedCreators: AtomicInteger,
    transportInfoFuture: CompletableFuture<TransportInfo?>,
    tag: String,
    index: Int,
    logPrefix: String,
    creator: TransportCreator,
    lifetime: LifetimeDefinition,
  )
}

/**
 * One logger for the whole package, named after the registry interface.
 */
internal val LOG: Logger = Logger.getInstance(TransportCreatorRegistry::class.java)

/**
 * Another name for LOG; both give the very same logger instance.
 */
internal val Log: Logger get() = LOG

/**
 * Writes one frame to the channel. receive below suspends until the next frame arrives.
 */
internal fun ConnectionConfig.send(frame: Frame) = writeFrame(frame)

internal suspend fun ConnectionConfig.receive(): Frame = receiveFrame()
