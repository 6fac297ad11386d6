// Stand-in for the host platform's UI helpers.
package com.intellij.openapi.ui

import com.intellij.util.ui.StatusText

object UiUtils {
  @JvmStatic
  fun getEmptyText(field: TextFieldWithBrowseButton): StatusText = field.emptyText
}
