// Stand-in for the host platform's kernel transactor, as a coroutine context element; it knows the clocks it has seen.
package fleet.kernel

import fleet.util.CompressedVectorClock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class Transactor : AbstractCoroutineContextElement(Transactor) {
  companion object : CoroutineContext.Key<Transactor> {
    @Volatile
    var seen: Map<String, Long> = emptyMap()
  }
}
