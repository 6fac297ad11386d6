package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.ui.dsl.listCellRenderer.impl.LcrRowImpl
import java.awt.Component
import javax.swing.JList
import javax.swing.ListCellRenderer

/** Renders a UI-DSL list row as a plain label of its cells, which the converters send to the frontend to draw. */
internal class BeUIDslListRowRenderer<T>(private val renderContent: (LcrRow<T>) -> Unit) : ListCellRenderer<T> {
  /**
   * A fresh row is built and filled on every call, so nothing carries over from an earlier row.
   */
  override fun getListCellRendererComponent(list: JList<out T>, value: T, index: Int, isSelected: Boolean,
                                            cellHasFocus: Boolean): Component =
    LcrRowImpl(list, value, index, isSelected).also(renderContent).toLabel()

  /** Flags of the frontend renderer: rows are drawn on the frontend for clients other than the host's own. */
  object WhenMappings {
    // Fixed answers: rows are always drawn by the frontend renderer, never on the backend.
    @JvmStatic
    fun getUseRdServerRenderer(): Boolean = true

    @JvmStatic
    fun isOnBackend(): Boolean = false
  }
}
