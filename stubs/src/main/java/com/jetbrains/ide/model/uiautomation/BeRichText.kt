// Stands in for the host platform's protocol model of a text with styled parts.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeRichText : BeAbstractText() {
  val text: Property<RichTextModel> = Property(RichTextModel(emptyList()))
}
