// Stands in for the host platform's conversions of the client's input events into AWT events on a host window.
package com.jetbrains.rd.platform.codeWithMe.lux.util

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.ide.model.LxWindowRef
import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.InputMethodEvent
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import java.text.AttributedString

fun LxKeyEvent.fromLx(clientId: ClientId, target: Window): AWTEvent =
  KeyEvent(target, id, System.currentTimeMillis(), modifiers, keyCode, keyChar)

/** A mouse event; a drag with [refEvent] keeps the button of that press. */
fun LxMouseEventBase.fromLx(clientId: ClientId, target: Window, popupTrigger: Boolean, refEvent: MouseEvent?): AWTEvent? {
  val event = this as? LxMouseEvent ?: return null
  val id = when (event.type) {
    LxMouseEventType.Pressed -> MouseEvent.MOUSE_PRESSED
    LxMouseEventType.Released -> MouseEvent.MOUSE_RELEASED
    LxMouseEventType.Clicked -> MouseEvent.MOUSE_CLICKED
    LxMouseEventType.Moved -> MouseEvent.MOUSE_MOVED
    LxMouseEventType.Dragged -> MouseEvent.MOUSE_DRAGGED
    LxMouseEventType.Entered -> MouseEvent.MOUSE_ENTERED
    LxMouseEventType.Exited -> MouseEvent.MOUSE_EXITED
  }
  val button = if (event.type == LxMouseEventType.Dragged && refEvent != null) refEvent.button else event.button
  return MouseEvent(target, id, System.currentTimeMillis(), modifiers, x, y, event.clickCount, popupTrigger, button)
}

fun LxInputMethodEvent.fromLx(clientId: ClientId, target: Window): AWTEvent =
  InputMethodEvent(target, InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, AttributedString(text).iterator, text.length, null, null)

/** A window event whose opposite window [resolveOpposite] finds. */
fun LxWindowEvent.fromLx(clientId: ClientId, target: Window, resolveOpposite: (LxWindowRef?) -> Window?): AWTEvent =
  WindowEvent(target, id, resolveOpposite(opposite))
