// Stands in for the host platform's protocol model LxLocalComponent: a component drawn by the client itself inside a remote window.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.OptProperty

abstract class LxLocalComponent(val location: String? = null) {
  val bounds: OptProperty<LxRect> = OptProperty()
  val visible: OptProperty<Boolean> = OptProperty()
}
