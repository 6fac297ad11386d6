// Stands in for the host platform's UI model builder: the control with a margin.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeMargin

fun BeControl.withMargin(margin: BeMargin): BeControl = apply { layout.margin = margin }
