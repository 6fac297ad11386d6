package com.jetbrains.rdserver.ui.feelLuckUi

/** The frontend ran the action with this id. */
data class ActionFeelLuckyUiMarker(val actionId: String) : FeelLuckyUiMarker
