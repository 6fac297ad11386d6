// Stand-in for the host platform's protocol model RdFileEditorCompositeId.
package com.jetbrains.rd.ide.model

data class RdFileEditorCompositeId(val value: Int)
