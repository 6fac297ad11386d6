package com.jetbrains.thinclient.settings.fileBasedSync

/**
 * What the initial sync does with one settings file on the backend.
 */
enum class InitialSyncStrategy {
  NOT_REQUIRED,
  DELETE_ON_BACKEND,
  COPY_TO_BACKEND,
}
