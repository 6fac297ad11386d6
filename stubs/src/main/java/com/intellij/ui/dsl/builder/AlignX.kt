// Stand-in for the host platform's horizontal alignment of a cell of a UI form.
package com.intellij.ui.dsl.builder

enum class AlignX { LEFT, CENTER, RIGHT, FILL }
