// Stand-in for the host platform's protocol model FilterProviderModel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Signal

class FilterProviderModel {
  val navigate = Signal<FilterNavigateContext>()
  val applyFilter = RdCall<FilterApplyRequest, List<FilterHighlighterModelBase>>()
}
