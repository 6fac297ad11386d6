// Stands in for the host platform's walk over a control model's tree.
package com.jetbrains.rd.ui.bedsl.extensions

import com.jetbrains.ide.model.uiautomation.BeControl

/** The control, then each control under it, depth first. */
fun BeControl.descendants(): Sequence<BeControl> = sequence {
  yield(this@descendants)
  children.forEach { yieldAll(it.descendants()) }
}
