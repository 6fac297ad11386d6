// Stands in for the host platform's text of a shortcut set: one text per key stroke.
package com.jetbrains.rd.ui.util

import com.intellij.openapi.actionSystem.ShortcutSet
import javax.swing.KeyStroke

val ShortcutSet.stringPresentation: List<String> get() = keyStrokes.map(KeyStroke::toString)
