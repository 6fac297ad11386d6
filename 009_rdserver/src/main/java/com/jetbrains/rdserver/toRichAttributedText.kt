package com.jetbrains.rdserver

import com.jetbrains.ide.model.uiautomation.RichTextModel

/** The text as one plain styled part, drawn in the frontend's own colour. */
fun String.toRichAttributedText(): RichTextModel = toRichText()
