package com.jetbrains.codeWithMe.model

import kotlinx.serialization.Serializable

// The payloads that the lobby server's RPC client sends and reads.

@Serializable
enum class Transport { SOCKET, QUIC, RELAY }

/**
 * Property names are the JSON keys, so renaming one changes what the lobby server gets.
 */
@Serializable
data class ClientMoniker(val value: String)

@Serializable
data class ClientCredentials(val host: String, val token: String)

/**
 * Both monikers have no default, so a decoded payload must carry both keys, even with null values.
 */
@Serializable
data class ConnectParams(
  val clientVersion: String,
  val clientId: String,
  val transport: Transport,
  val connectionClientId: String,
  val connectedClientMoniker: ClientMoniker?,
  val connectedUserSubject: ClientMoniker?,
)

@Serializable
data class ConnectRequestData(val transport: Transport, val connectionClientId: String)

@Serializable
data class DisconnectParams(
  val clientVersion: String,
  val clientId: String,
  val transport: Transport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
  val disconnectedClientMoniker: ClientMoniker?,
  val disconnectedUserSubject: ClientMoniker?,
)

@Serializable
data class DisconnectData(val transport: Transport, val connectionTimeMs: Long, val disconnectReason: String,
                          val connectionClientId: String)

/**
 * These have no fields and encode as an empty JSON object.
 */
@Serializable
class Request

@Serializable
class Response

@Serializable
class RequestData

@Serializable
class RequestResult

@Serializable
class OneTimeTokenResponse
