// Stand-in for the host platform's protocol model IconModel.
package com.jetbrains.rd.ide.model

data class IconModel(val id: String)
