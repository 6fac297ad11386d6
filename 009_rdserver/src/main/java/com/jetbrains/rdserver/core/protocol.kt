package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.util.Key
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.ProjectModel
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/**
 * Each key keeps one value per session in the session's user data.
 */
private val protocolKey = Key.create<IProtocol>("rdserver.protocol")
private val protocolModelKey = Key.create<ProjectModel>("rdserver.protocolModel")
private val connectedKey = Key.create<IProperty<Boolean>>("rdserver.isConnected")

/**
 * Locks on the session, so concurrent first reads create only one value. create runs while the
 * lock is held.
 */
private fun <T : Any> ClientSession.getOrPut(key: Key<T>, create: () -> T): T = synchronized(this) {
  getUserData(key) ?: create().also { putUserData(key, it) }
}

/** The protocol of the session's connection. */
val ClientAppSession.protocol: IProtocol get() = getOrPut(protocolKey) { IProtocol() }

/** The session's project model in its protocol. */
val ClientProjectSession.protocolModel: ProjectModel get() = getOrPut(protocolModelKey) { ProjectModel(project.getOrCreateRdProjectId()) }

/** Whether the session's client is connected now. */
val ClientAppSession.isConnected: IProperty<Boolean> get() = getOrPut(connectedKey) { Property(false) }
