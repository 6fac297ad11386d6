package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComboBox
import javax.swing.event.ListDataEvent
import javax.swing.event.ListDataListener

/** Sends the items of a non-editable combo box again whenever its model's items change. */
internal class JComboBoxConverterGetNonEditableDataListenerClosure<T>(
  private val combobox: BeComboBox,
  private val converter: JComboBoxConverter<T>,
  private val comboBox: JComboBox<T>,
  private val trackOptions: TrackOptions,
  private val lifetime: Lifetime,
) : ListDataListener {
  override fun intervalAdded(e: ListDataEvent) = update()

  override fun intervalRemoved(e: ListDataEvent) = update()

  override fun contentsChanged(e: ListDataEvent) {
    // Index -1 marks a selection-only change in a Swing combo box model, so the items aren't sent
    // again.
    if (e.index0 >= 0) update()
  }

  private fun update() {
    val items = JComboBoxConverter.convertNonEditableItems(converter, comboBox, trackOptions, lifetime)
    // The whole list is rebuilt and replaced on every change, never patched.
    combobox.items.clear()
    combobox.items.addAll(items)
  }
}
