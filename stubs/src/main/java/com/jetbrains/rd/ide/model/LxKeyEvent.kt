// Stands in for the host platform's protocol model LxKeyEvent.
package com.jetbrains.rd.ide.model

class LxKeyEvent(val id: Int, val keyCode: Int, val keyChar: Char, val modifiers: Int) : LxEvent()
