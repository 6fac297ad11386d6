// Stands in for the host platform's UI model builder: the control with a preferred size.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import java.awt.Dimension

fun BeControl.withPreferredSize(width: Int, height: Int): BeControl = apply { layout.preferredSize = Dimension(width, height) }
