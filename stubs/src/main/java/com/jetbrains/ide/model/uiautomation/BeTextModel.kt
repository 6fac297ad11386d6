// Stand-in for the host platform's protocol model BeTextModel.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeTextModel(text: String) {
  val text = Property(text)
}
