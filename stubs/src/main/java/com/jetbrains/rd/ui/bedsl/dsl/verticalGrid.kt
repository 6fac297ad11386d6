// Stands in for the host platform's UI model builder of a grid, one control per row.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeGrid

fun verticalGrid(build: VerticalGridBuilder.() -> Unit): BeGrid = BeGrid(VerticalGridBuilder().apply(build).rows)
