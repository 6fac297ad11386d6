// Stands in for the host platform's UI model builder of a label.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeLabel

fun label(text: String): BeLabel = BeLabel(false).apply { this.text.set(text) }
