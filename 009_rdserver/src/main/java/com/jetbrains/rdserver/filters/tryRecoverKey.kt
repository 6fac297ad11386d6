package com.jetbrains.rdserver.filters

import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.TextAttributes

/** The key whose attributes in the scheme are these attributes, so the frontend can show them in its own scheme. */
internal fun tryRecoverKey(scheme: EditorColorsScheme, attributes: TextAttributes?): TextAttributesKey? {
  if (attributes == null) return null
  // Scans every registered key, and the first match wins. Keys that share attributes therefore
  // give the earliest one. Returns null when nothing matches.
  return TextAttributesKey.getAllKeys().firstOrNull { scheme.getAttributes(it) == attributes }
}
