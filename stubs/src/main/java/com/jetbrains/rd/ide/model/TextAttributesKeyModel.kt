// Stand-in for the host platform's protocol model TextAttributesKeyModel.
package com.jetbrains.rd.ide.model

data class TextAttributesKeyModel(val externalName: String)
