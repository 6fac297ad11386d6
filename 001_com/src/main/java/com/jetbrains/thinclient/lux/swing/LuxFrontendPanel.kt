package com.jetbrains.thinclient.lux.swing

import javax.swing.JComponent

/** A panel of the host's remote UI shown in the client. */
open class LuxFrontendPanel : JComponent()
