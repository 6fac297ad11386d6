package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.typeArgumentOf
import java.awt.Component
import java.awt.Container
import javax.swing.JLabel
import javax.swing.text.JTextComponent

/**
 * The model the client draws for [component]: made by the registered converter for the most specific class the component
 * is of; without one, a label, a text box or a grid of its children, with its visibility, enablement and tooltip.
 */
fun toBeModel(component: Component, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
  // Among matching converters, the one assignable from the fewest registered classes wins. For a
  // JButton with converters for Component and JButton, JButton counts 1 and Component counts 2, so
  // JButton wins.
  val converter = RdConverter.EP_NAME.extensionList
    .filter { it.componentClass.isInstance(component) }
    .minByOrNull { converter -> RdConverter.EP_NAME.extensionList.count { converter.componentClass.isAssignableFrom(it.componentClass) } }
  @Suppress("UNCHECKED_CAST")
  if (converter != null) return (converter as RdConverter<Component>).convert(component, trackOptions, lifetime)
  // Children are converted recursively with the same options and lifetime.
  val model = when (component) {
    is JLabel -> BeLabel(false).apply { text.set(component.text.orEmpty()) }
    is JTextComponent -> BeTextBox().apply { text.set(component.text.orEmpty()) }
    is Container -> BeGrid(component.components.map { toBeModel(it, trackOptions, lifetime) })
    else -> BeControl()
  }
  // Only fallback models get visibility, enablement and tooltip here, once and untracked;
  // converters set their own.
  model.visible.set(if (component.isVisible) ControlVisibility.Visible else ControlVisibility.Hidden)
  model.enabled.set(component.isEnabled)
  model.tooltip.set((component as? javax.swing.JComponent)?.toolTipText)
  return model
}

private val RdConverter<*>.componentClass: Class<*>
  get() = typeArgumentOf(RdConverter::class.java)
