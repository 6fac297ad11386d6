/*
 * Outside code can build Utils only through the constructor that takes a nullable
 * DefaultConstructorMarker.
 */
package com.jetbrains.thinclient.connection

import kotlin.jvm.internal.DefaultConstructorMarker

class Utils private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()
}
