package com.jetbrains.rdserver.actions

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rdserver.permissions.ClientPermissionManager

/** Lets a client run a guest action only when its granted access meets the action's requirements. */
class AccessActionFilterProvider {
  /**
   * Each session's own permission manager decides. No requirement is checked here.
   */
  fun isAllowed(session: ClientAppSession, requirements: AccessRequirements): Boolean =
    ClientPermissionManager.getInstance(session).areSatisfied(session, requirements)
}
