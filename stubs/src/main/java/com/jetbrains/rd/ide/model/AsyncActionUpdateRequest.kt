// Stand-in for the host platform's protocol model AsyncActionUpdateRequest.
package com.jetbrains.rd.ide.model

data class AsyncActionUpdateRequest(val actionId: String, val place: String)
