// Stands in for the host platform's protocol model uiAutomationInteractionModel.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.IProtocol

val IProtocol.uiAutomationInteractionModel: UiAutomationInteractionModel
  get() = getOrCreateExtension(UiAutomationInteractionModel::class.java) { UiAutomationInteractionModel() }
