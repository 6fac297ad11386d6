// Stand-in for the host platform's protocol model of a resource request of a frame.
package com.jetbrains.rd.ide.model

class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)
