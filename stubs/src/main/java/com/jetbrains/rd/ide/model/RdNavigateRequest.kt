// Stand-in for the host platform's protocol model of a request to open elements of a view.
package com.jetbrains.rd.ide.model

data class RdNavigateRequest(val ids: List<Int>, val requestFocus: Boolean, val inRightSplit: Boolean)
