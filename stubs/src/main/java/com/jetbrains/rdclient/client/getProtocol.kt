// Stand-in for the host platform's protocol of the session a frontend project belongs to, kept in its user data.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.jetbrains.rd.framework.IProtocol

val PROJECT_PROTOCOL: Key<IProtocol> = Key.create("project.protocol")

fun Project.getProtocol(): IProtocol? = getUserData(PROJECT_PROTOCOL)

/** The protocol of a client session, kept in its user data. */
fun ClientAppSession.getProtocol(): IProtocol = checkNotNull(getUserData(PROJECT_PROTOCOL)) { "no protocol for the session" }
