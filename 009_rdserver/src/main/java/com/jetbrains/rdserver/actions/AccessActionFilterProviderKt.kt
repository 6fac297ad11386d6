/*
 * Checks whether a client's permissions meet an action's access requirements. Listed requirements
 * pass only when every listed level is met by the manager's granted level of the same kind. The
 * owner requirement checks only whether the session is the owner.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.AccessLevelMarker
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.ToolWindowAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager

internal fun ClientPermissionManager.areSatisfied(session: ClientAppSession, requirements: AccessRequirements): Boolean = when (requirements) {
  is AccessRequirements.Listed -> requirements.levels.all { hasAccessLevel(it) }
  AccessRequirements.Owner -> session.isOwner
}

private fun ClientPermissionManager.hasAccessLevel(required: AccessLevelMarker): Boolean {
  // Kinds that getAccessLevel does not map count as unmet.
  val accessLevel = getAccessLevel(required) ?: return false
  // Rank follows ordinal order, so any granted level declared at or after the required one
  // satisfies it.
  return required.ordinal <= accessLevel.ordinal
}

/**
 * Picks the granted level whose kind matches the required marker, so only same-kind ordinals are
 * compared.
 */
private fun ClientPermissionManager.getAccessLevel(required: AccessLevelMarker): AccessLevelMarker? = when (required) {
  is ToolWindowAccessLevel -> toolWindowAccess
  is TerminalAccessLevel -> terminalAccess
  is FileAccessLevel -> fileAccess
  is RunAccessLevel -> runAccess
  else -> null
}
