package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDTarget
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

/** The pane's tree as a target of drops. */
class ThinClientDnDTarget(val pane: ThinClientProjectViewPane) : DnDTarget
