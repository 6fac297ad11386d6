package com.jetbrains.codeWithMe.model

/** How the client renders text, for the host to lay its UI out alike. */
class RemoteTextRenderingProperties(val uiAntiAliasing: Int, val uiFractionalMetrics: Boolean, val editorAntiAliasing: Int,
                                    val editorFractionalMetrics: Boolean, val fontMetrics: List<FontMetrics>)
