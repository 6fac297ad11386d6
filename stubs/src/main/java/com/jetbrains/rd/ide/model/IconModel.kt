// Stand-in for the host platform's protocol model of an icon: its id, and the icon where this side has it.
package com.jetbrains.rd.ide.model

import javax.swing.Icon

data class IconModel(val id: String, val icon: Icon? = null)
