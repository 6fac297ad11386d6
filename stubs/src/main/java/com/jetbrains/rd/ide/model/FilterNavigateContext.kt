// Stand-in for the host platform's protocol model FilterNavigateContext.
package com.jetbrains.rd.ide.model

data class FilterNavigateContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)
