// Stand-in for the host platform's protocol model FilterHyperlinkModel.
package com.jetbrains.rd.ide.model

data class FilterHyperlinkModel(
  val includeInOccurenceNavigation: Boolean,
  val textAttributesKey: TextAttributesKeyModel,
  override val id: Long,
  val properties: HighlighterPropertiesModel,
  val startOffset: Int,
  val endOffset: Int,
) : FilterHighlighterModelBase()
