// Stand-in for the host platform's protocol model of a browser's resource request.
package com.jetbrains.rd.ide.model

class RdCefRequest(val url: String, val method: String, val headers: List<RdCefHeader>)
