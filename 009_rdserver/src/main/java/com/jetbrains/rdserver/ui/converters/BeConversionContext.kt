package com.jetbrains.rdserver.ui.converters

/** Where a converted control is shown on the client. */
enum class BeConversionContext { LUX, POPUP, TREE_GRID, SCROLL_PANE }
