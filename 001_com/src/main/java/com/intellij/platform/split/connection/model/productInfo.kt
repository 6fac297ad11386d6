package com.intellij.platform.split.connection.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property

/**
 * One per protocol, made on first access; null until the host announces.
 */
private class HostProduct {
  val productInfo = Property<ProductInfo?>(null)
}

/** The host's product, as the host announces it on the protocol. */
val IProtocol.productInfo: Property<ProductInfo?>
  get() = getOrCreateExtension(HostProduct::class) { HostProduct() }.productInfo
