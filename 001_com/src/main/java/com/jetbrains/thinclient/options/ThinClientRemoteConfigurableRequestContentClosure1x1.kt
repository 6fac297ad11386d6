package com.jetbrains.thinclient.options

/** Called when the page's content view leaves the views kept for direct transfer. */
internal class ThinClientRemoteConfigurableRequestContentClosure1x1(private val configurable: ThinClientRemoteConfigurable) : () -> Unit {
  override fun invoke() {
    // The page decides whether the evicted view can be disposed of.
    configurable.disposeContentComponentIfPossible()
  }
}
