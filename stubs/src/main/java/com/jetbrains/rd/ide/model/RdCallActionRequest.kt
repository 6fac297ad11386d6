// Stand-in for the host platform's protocol model RdCallActionRequest.
package com.jetbrains.rd.ide.model

data class RdCallActionRequest(val actionId: String, val place: String, val isInsideCommand: Boolean)
