// Stand-in for the host platform's Swing view of a backend-defined control, alive as long as the lifetime.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.JLabel

/**
 * In this stub only a label shows, as its text, and the lifetime is ignored; any other control
 * becomes an empty label, whereas the platform builds the control's own view.
 */
fun BeControl.getView(lifetime: Lifetime): JComponent = JLabel((this as? BeLabel)?.text?.value ?: "")
