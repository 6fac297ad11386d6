package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.jetbrains.codeWithMe.model.RdUserModel

/** The host's user carries the host's client id. */
val RdUserModel.isHost: Boolean
  get() = userId.clientIdValue == ClientId.localId.value
