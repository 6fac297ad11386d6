// Stands in for the host platform's protocol model of a label.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeLabel(val isHtml: Boolean) : BeAbstractText() {
  val text: Property<String> = Property("")
}
