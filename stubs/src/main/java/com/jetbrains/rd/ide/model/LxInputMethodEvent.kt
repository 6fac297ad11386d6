// Stands in for the host platform's protocol model LxInputMethodEvent.
package com.jetbrains.rd.ide.model

class LxInputMethodEvent(val text: String, val selectPreviousCharacter: Boolean) : LxEvent()
