// Stands in for the host platform's protocol model of a control's border, margin and size limits.
package com.jetbrains.ide.model.uiautomation

import java.awt.Dimension

class BeLayout {
  var border: BeBorder? = null
  var margin: BeMargin? = null
  var preferredSize: Dimension? = null
  var maxSize: Dimension? = null
  var minSize: Dimension? = null
}
