// Stand-in for the host platform's protocol model of a remote-UI event.
package com.jetbrains.rd.ide.model

class LxEvent(val kind: String)
