// Stands in for the host platform's service that makes the renderers of UI-DSL lists, drawn on the host.
package com.intellij.ui.dsl.listCellRenderer.impl

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import javax.swing.ListCellRenderer

open class DefaultUiDslRendererProvider {
  open fun <T> getLcrRenderer(renderContent: LcrRow<T>.() -> Unit): ListCellRenderer<T> =
    ListCellRenderer { list, value, index, selected, _ -> LcrRowImpl(list, value, index, selected).apply(renderContent).toLabel() }
}
