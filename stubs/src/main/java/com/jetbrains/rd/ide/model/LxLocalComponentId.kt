// Stands in for the host platform's protocol model LxLocalComponentId.
package com.jetbrains.rd.ide.model

data class LxLocalComponentId(val id: Int)
