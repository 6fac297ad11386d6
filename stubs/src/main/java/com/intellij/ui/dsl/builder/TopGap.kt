// Stand-in for the host platform's gap above a row of a UI form.
package com.intellij.ui.dsl.builder

enum class TopGap { SMALL, MEDIUM }
