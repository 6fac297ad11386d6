// Stands in for the host platform's protocol model LxMouseEventType.
package com.jetbrains.rd.ide.model

enum class LxMouseEventType { Pressed, Released, Clicked, Moved, Dragged, Entered, Exited }
