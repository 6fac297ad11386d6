// Stand-in for the host platform's protocol model SolutionModel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class SolutionModel {
  val focusProjectWindow: Property<RdProjectId?> = Property(null)
}
