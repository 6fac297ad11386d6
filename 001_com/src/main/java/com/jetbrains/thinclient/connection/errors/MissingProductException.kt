package com.jetbrains.thinclient.connection.errors

import com.intellij.platform.split.connection.model.ProductInfo

/** No product descriptor matches the host's plug-ins. */
class MissingProductException(val productInfo: ProductInfo) : Exception("no product for the host's plug-ins: $productInfo")
