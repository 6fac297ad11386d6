// Stand-in for the host platform's protocol model of a browser frame.
package com.jetbrains.rd.ide.model

class RdCefFrame(val id: String, val url: String)
