// Stands in for the host platform's UI model builder: the control with a min size.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import java.awt.Dimension

fun BeControl.withMinSize(width: Int, height: Int): BeControl = apply { layout.minSize = Dimension(width, height) }
