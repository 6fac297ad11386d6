package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Signal

/** The frontend's model of a project's view: its panes and the request to bring its window to the front. */
class ProjectViewModel {
  val focusProjectWindow = Signal<Boolean>()
  /**
   * One pane, created with the model and never replaced.
   */
  val pane = RdProjectViewPaneModel()
}
