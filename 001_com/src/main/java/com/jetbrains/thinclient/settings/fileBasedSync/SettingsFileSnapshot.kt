package com.jetbrains.thinclient.settings.fileBasedSync

/** A settings file as the frontend and the backend hold it. */
class SettingsFileSnapshot(val file: String, val localContent: ByteArray, val remoteContent: ByteArray)
