package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import java.awt.Component
import javax.swing.DefaultListModel

/** Inspector of the remote UI: the component picked and the events sent. */
class LuxInspectorDialog(synchronizer: LuxEventSynchronizer) {
  val selectedComponent: AtomicProperty<Component?> = AtomicProperty(null)
  val events: DefaultListModel<LxEvent> = DefaultListModel()
  /**
   * Built with this dialog, so it reads the dialog's own selection.
   */
  val isComponentSelected: LuxInspectorDialogIsComponentSelectedClosure = LuxInspectorDialogIsComponentSelectedClosure(this)

  init {
    // Every event the synchronizer sends is appended to events.
    synchronizer.addListener(LuxInspectorDialogRegisterComponentClosure(events))
  }
}
