package com.jetbrains.codeWithMe.model

/** The kinds of font whose metrics the host asks for. */
enum class FontType { UI, Editor, Monospaced }
