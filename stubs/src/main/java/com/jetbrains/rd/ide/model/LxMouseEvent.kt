// Stands in for the host platform's protocol model LxMouseEvent.
package com.jetbrains.rd.ide.model

class LxMouseEvent(val type: LxMouseEventType, x: Int, y: Int, modifiers: Int, val button: Int, val clickCount: Int) : LxMouseEventBase(x, y, modifiers)
