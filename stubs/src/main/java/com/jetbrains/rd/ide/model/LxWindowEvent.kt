// Stands in for the host platform's protocol model LxWindowEvent.
package com.jetbrains.rd.ide.model

class LxWindowEvent(val id: Int, val opposite: LxWindowRef?) : LxEvent()
