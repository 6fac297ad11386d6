// Stand-in for the host platform's protocol model RdCallActionRequest: the action a frontend calls and the data it is called
// with, as the host resolves the frontend's data.
package com.jetbrains.rd.ide.model

import com.intellij.openapi.actionSystem.DataContext

data class RdCallActionRequest(val actionId: String, val place: String, val isInsideCommand: Boolean,
                               val dataContext: DataContext = DataContext.EMPTY_CONTEXT) : RdRequest()
