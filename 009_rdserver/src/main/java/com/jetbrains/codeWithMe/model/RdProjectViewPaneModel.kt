package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/** The frontend's model of a project-view pane: its tree, selection, navigation and drag-and-drop. */
class RdProjectViewPaneModel {
  val nodes = ViewableMap<Int, RdProjectViewNodeModel>()
  /**
   * Answers each drop with a result, such as RdProjectViewDndDeclined with its reason.
   */
  val dnd = RdCall<AbstractRdProjectViewDndAction, AbstractRdProjectViewDndResult>()
  val select = Signal<Int?>()
  val selectFromFrontend = Signal<RdProjectViewSelectFromFrontend>()
  val navigate = Signal<RdProjectViewNavigation>()
}
