// Stands in for the host platform's protocol model LxEvent: an input event from the client.
package com.jetbrains.rd.ide.model

open class LxEvent(val kind: String = "")
