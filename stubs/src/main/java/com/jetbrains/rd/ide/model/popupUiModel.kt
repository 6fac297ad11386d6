// Stands in for the host platform's protocol model popupUiModel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.popupUiModel: PopupUiModel get() = getOrCreateExtension(PopupUiModel::class.java) { PopupUiModel() }
