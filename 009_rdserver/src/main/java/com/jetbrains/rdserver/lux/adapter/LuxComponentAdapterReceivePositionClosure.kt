package com.jetbrains.rdserver.lux.adapter

import kotlin.reflect.KMutableProperty0

/** The adapter's guard against re-entering while it applies a change. */
internal class LuxComponentAdapterReceivePositionClosure(adapter: LuxComponentAdapter) : KMutableProperty0<Boolean> by adapter::reenterLock
