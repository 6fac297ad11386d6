package com.jetbrains.rdserver

import com.jetbrains.ide.model.uiautomation.RichTextModel
import java.awt.Color

/** The text as one styled part in [foreground], or in the client's own colour when null. */
fun String.toRichText(foreground: Color? = null): RichTextModel = RichTextModel(listOf(RichTextModel.Part(this, foreground?.rgb)))
