// Stand-in for the host platform's protocol model PresentationModel.
package com.jetbrains.rd.ide.model

data class PresentationModel(val text: String?, val isVisible: Boolean, val isEnabled: Boolean)
