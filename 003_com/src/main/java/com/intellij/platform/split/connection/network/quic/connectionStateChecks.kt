package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.ConnectionConfigItem
import com.intellij.platform.split.connection.property.ConnectionPhase
import com.intellij.platform.split.connection.property.SynchronizedProperty

/** Not yet closed or failed. */
fun SynchronizedProperty.ConnectionStateChecker.isActive(property: SynchronizedProperty): Boolean =
  property.value == ConnectionPhase || property.value == ConnectedState

/**
 * True only in ConnectedState, while isActive also takes ConnectionPhase. Closed, deferred and
 * failed states are neither.
 */
fun SynchronizedProperty.ConnectionStateChecker.isConnected(property: SynchronizedProperty): Boolean =
  property.value == ConnectedState

/** Sets the value where the state still allows it; returns whether it was set. */
fun SynchronizedProperty.trySet(newValue: ConnectionConfigItem): Boolean = setIfChanged(newValue)
