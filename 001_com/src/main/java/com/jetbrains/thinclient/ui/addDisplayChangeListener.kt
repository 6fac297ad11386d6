package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import javax.swing.Timer

/** Calls the listener, while the lifetime lasts, when the screens change: their number, bounds or scales. */
@JvmName("addDisplayChangeListenerTo")
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  // Headless means no screens, so the listener never fires.
  fun screens() = if (GraphicsEnvironment.isHeadless()) emptyList()
  else GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration.let { c -> c.bounds to c.defaultTransform.scaleX } }
  var last = screens()
  // Polls once a second; the listener runs on the Swing thread, only when the list differs from
  // the last.
  val timer = Timer(1000) {
    val now = screens()
    if (now != last) {
      last = now
      listener()
    }
  }
  timer.start()
  // The timer stops with the lifetime, so no call follows its end.
  onTermination { timer.stop() }
}

fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) = lifetime.addDisplayChangeListener(listener)
