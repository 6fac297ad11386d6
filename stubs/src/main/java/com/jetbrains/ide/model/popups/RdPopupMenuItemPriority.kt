// Stands in for the host platform's protocol model RdPopupMenuItemPriority.
package com.jetbrains.ide.model.popups

enum class RdPopupMenuItemPriority { TOP, HIGH, NORMAL, LOW, BOTTOM }
