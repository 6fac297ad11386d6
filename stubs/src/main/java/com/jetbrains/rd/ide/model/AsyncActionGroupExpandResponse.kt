// Stand-in for the host platform's protocol model AsyncActionGroupExpandResponse.
package com.jetbrains.rd.ide.model

data class AsyncActionGroupExpandResponse(val children: List<ActionRegistrationModel>)
