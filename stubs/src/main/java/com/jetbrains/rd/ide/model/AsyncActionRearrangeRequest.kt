// Stand-in for the host platform's protocol model AsyncActionRearrangeRequest.
package com.jetbrains.rd.ide.model

data class AsyncActionRearrangeRequest(val actionId: String, val place: String, val children: List<String>)
