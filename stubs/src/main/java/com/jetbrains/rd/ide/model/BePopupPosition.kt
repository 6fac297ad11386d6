// Stands in for the host platform's protocol model of the side a popup shows on.
package com.jetbrains.rd.ide.model

enum class BePopupPosition { Below, Above, AtLeft, AtRight }
