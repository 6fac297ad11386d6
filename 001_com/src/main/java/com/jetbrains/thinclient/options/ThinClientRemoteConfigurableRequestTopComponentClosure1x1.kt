package com.jetbrains.thinclient.options

/** Called when the page's top component view leaves the views kept for direct transfer. */
internal class ThinClientRemoteConfigurableRequestTopComponentClosure1x1(private val configurable: ThinClientRemoteConfigurable) : () -> Unit {
  override fun invoke() {
    // The page decides whether the evicted view can be disposed of.
    configurable.disposeTopComponentIfPossible()
  }
}
