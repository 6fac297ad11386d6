// Stand-in for the host platform's protocol model HighlighterPropertiesModel.
package com.jetbrains.rd.ide.model

data class HighlighterPropertiesModel(val layer: Int, val isExactRange: Boolean)
