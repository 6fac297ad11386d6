// Stand-in for the host platform's protocol model FilterHighlighterModelBase.
package com.jetbrains.rd.ide.model

abstract class FilterHighlighterModelBase {
  abstract val id: Long
}
