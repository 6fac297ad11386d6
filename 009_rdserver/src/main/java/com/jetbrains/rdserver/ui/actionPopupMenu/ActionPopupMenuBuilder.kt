package com.jetbrains.rdserver.ui.actionPopupMenu

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.DataContext
import java.util.function.Supplier

/** A context menu being made: its action group and, when the caller gave one, where its data comes from. */
class ActionPopupMenuBuilder(val actionGroup: ActionGroup, val dataContext: Supplier<DataContext>? = null)
