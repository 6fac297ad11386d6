package com.jetbrains.thinclient.options

/** Marks the settings pages that the backend serves. */
interface RemoteConfigurableMarker
