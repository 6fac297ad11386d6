// Stands in for the host platform's protocol model LxMouseEventBase.
package com.jetbrains.rd.ide.model

abstract class LxMouseEventBase(val x: Int, val y: Int, val modifiers: Int) : LxEvent()
