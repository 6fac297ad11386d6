// Stand-in for the host platform's protocol model of a breadcrumbs request at an offset.
package com.jetbrains.rd.ide.model

data class CrumbSession(val offset: Int, val version: Int)
