package com.jetbrains.codeWithMe.client

import java.net.URI
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClientDtoJsonTest {
  @Test
  fun `client DTOs survive a JSON round trip`() {
    // The two nulls check that absent optional fields also survive the round trip.
    val client = ClientDescriptor("client", "bin/client", "https://example.invalid/client.tar.gz", null, null,
                                  setOf(ClientFeature("terminal")), listOf(ClientTag("eap")))
    val clientJson = Json.encodeToString(ClientDescriptor.serializer(), client)
    // The ClientFeature set must encode under the key modules as bare strings.
    assertTrue(clientJson.contains("\"modules\":[\"terminal\"]"), clientJson)
    assertEquals(client, Json.decodeFromString(ClientDescriptor.serializer(), clientJson))

    val connection = ConnectionInfo("session", hostUri = URI("tcp://localhost:5990"), relayUri = URI("https://relay.invalid/"),
                                    roles = setOf(Role("guest")), entries = listOf(Entry("main")), port = 5990)
    val connectionJson = Json.encodeToString(ConnectionInfo.serializer(), connection)
    // java.net.URI has no built-in serializer, so this checks that the field's own serializer
    // writes the plain string.
    assertTrue(connectionJson.contains("\"hostUri\":\"tcp://localhost:5990\""), connectionJson)
    assertEquals(connection, Json.decodeFromString(ConnectionInfo.serializer(), connectionJson))

    val distribution = DistributionDescriptor("client", "1.0", platform = "linux", arch = "x64", compatibleClientUrl = "u",
                                              compatibleJreUrl = null, modules = listOf(Flags("m")), tags = emptySet())
    assertEquals(distribution, Json.decodeFromString(DistributionDescriptor.serializer(),
                                                     Json.encodeToString(DistributionDescriptor.serializer(), distribution)))
  }
}
