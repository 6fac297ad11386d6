package com.jetbrains.rdserver

import com.intellij.ide.structureView.StructureViewModel

/** The structure model built for an editor. */
class StructureViewData(val model: StructureViewModel?)
