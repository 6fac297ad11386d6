// Stands in for the host platform's protocol model RdCustomizableIntentionActionProperties.
package com.jetbrains.ide.model.popups

data class RdCustomizableIntentionActionProperties(val isShowIcon: Boolean, val isSelectable: Boolean, val isShowSubmenu: Boolean,
                                                   val tooltipText: String?)
