package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.client.ClientAppSession

/** [dumpUpdateSessionCaches] with the update session as receiver. */
internal suspend fun SuspendingUpdateSession.dumpUpdateSessionCaches(session: ClientAppSession, converter: BackendActionConverter,
                                                                     options: BackendActionConverter.Options, targetGroup: ActionGroup?) =
  dumpUpdateSessionCaches(this, session, converter, options, targetGroup)
