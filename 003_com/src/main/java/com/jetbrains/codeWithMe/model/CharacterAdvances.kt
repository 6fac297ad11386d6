package com.jetbrains.codeWithMe.model

/** Advances of the ASCII characters, and of one CJK and one Hangul character. */
class CharacterAdvances(val ascii: FloatArray, val cjk: Float, val hangul: Float)
