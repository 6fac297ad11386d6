package com.jetbrains.codeWithMe.model

import java.util.UUID

/** The host's log archive as it is sent to the client: its name and transmission id. */
data class LogFileData(val name: String, val uuid: UUID)
