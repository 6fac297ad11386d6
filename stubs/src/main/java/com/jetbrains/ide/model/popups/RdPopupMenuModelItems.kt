// Stands in for the host platform's protocol model RdPopupMenuModelItems.
package com.jetbrains.ide.model.popups

data class RdPopupMenuModelItems(val items: List<RdPopupMenuModelItem>, val selectedIndex: Int = 0, val scrollPosition: Int = 0)
