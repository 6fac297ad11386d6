/*
 * Holds one Duration, initially zero, in an AtomicReference, so reads and writes are atomic across
 * threads.
 */
package com.intellij.platform.split.connection.channel

import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration

class DelayStore : DelayAccessor {

  private val delayRef = AtomicReference(Duration.ZERO)

  override var delay: Duration
    get() = delayRef.get()
    set(value) = delayRef.set(value)

}
