// Stand-in for the host platform's protocol model FilterApplyRequest.
package com.jetbrains.rd.ide.model

data class FilterApplyRequest(val text: String, val filterKind: FilterKind)
