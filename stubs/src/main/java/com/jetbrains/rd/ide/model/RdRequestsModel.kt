// Stand-in for the host platform's protocol model of the requests that a frontend sends to the backend: each with its
// number, in the order sent.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class RdRequestsModel {
  val requests: Signal<Pair<Long, RdRequest>> = Signal()
}
