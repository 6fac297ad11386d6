package com.jetbrains.codeWithMe.model

/**
 * Advances measured for the font and rendering hints that the key describes.
 */
class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)
