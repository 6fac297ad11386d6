// Stands in for the host platform's UI model builder: the control with a border.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorder
import com.jetbrains.ide.model.uiautomation.BeControl

fun BeControl.withBorder(border: BeBorder): BeControl = apply { layout.border = border }
