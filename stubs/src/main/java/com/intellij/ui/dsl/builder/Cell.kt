// Stand-in for the host platform's cell of a UI form: it holds its component.
package com.intellij.ui.dsl.builder

import javax.swing.JComponent

class Cell<out T : JComponent>(val component: T)
