// Stand-in for the host platform's builder of a UI form.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel

fun panel(init: Panel.() -> Unit): DialogPanel = DialogPanel().also { dialogPanel ->
  Panel(dialogPanel, dialogPanel.cells).init()
}
