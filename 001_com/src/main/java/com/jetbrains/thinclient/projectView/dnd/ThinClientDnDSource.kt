package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDSource
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

/** The pane's tree as a source of drags. */
class ThinClientDnDSource(val pane: ThinClientProjectViewPane) : DnDSource
