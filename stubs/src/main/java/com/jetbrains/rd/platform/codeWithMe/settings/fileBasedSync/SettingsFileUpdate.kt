// Stand-in for the host platform's change of a backend settings file (empty content: deleted).
package com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync

class SettingsFileUpdate(val file: String, val content: ByteArray)
