// Stand-in for the host platform's presentation of a status-bar widget shown as an icon.
package com.intellij.openapi.wm

import kotlinx.coroutines.flow.Flow
import javax.swing.Icon

interface IconWidgetPresentation : WidgetPresentation {
  fun icon(): Flow<Icon?>
}
