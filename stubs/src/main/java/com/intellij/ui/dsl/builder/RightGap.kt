// Stand-in for the host platform's gap right of a cell of a UI form.
package com.intellij.ui.dsl.builder

enum class RightGap { SMALL, COLUMNS }
