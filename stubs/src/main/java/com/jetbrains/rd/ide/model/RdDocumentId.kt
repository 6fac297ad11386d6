// Stand-in for the host platform's protocol model RdDocumentId.
package com.jetbrains.rd.ide.model

data class RdDocumentId(val value: Int)
