// Stand-in for the host platform's protocol model FilterHighlighterModel.
package com.jetbrains.rd.ide.model

data class FilterHighlighterModel(
  val textAttributesKey: TextAttributesKeyModel,
  override val id: Long,
  val properties: HighlighterPropertiesModel,
  val startOffset: Int,
  val endOffset: Int,
) : FilterHighlighterModelBase()
