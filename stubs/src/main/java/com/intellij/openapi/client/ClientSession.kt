// Stand-in for the host platform's session of a connected client.
package com.intellij.openapi.client

interface ClientSession : ClientAppSession
