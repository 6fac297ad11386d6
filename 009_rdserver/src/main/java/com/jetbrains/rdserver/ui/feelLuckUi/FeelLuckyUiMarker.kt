package com.jetbrains.rdserver.ui.feelLuckUi

/** Marks a UI interaction that the frontend started, so the popups it opens are shown on the frontend. */
interface FeelLuckyUiMarker
