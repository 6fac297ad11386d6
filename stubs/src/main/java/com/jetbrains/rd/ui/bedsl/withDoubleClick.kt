// Stands in for the host platform's UI model builder: the control wrapped to tell a double click of the client.
package com.jetbrains.rd.ui.bedsl

import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

fun BeControl.withDoubleClick(lifetime: Lifetime, action: () -> Unit): BeControl =
  BeBehaviorControl(this).apply { activated.advise(lifetime) { action() } }
