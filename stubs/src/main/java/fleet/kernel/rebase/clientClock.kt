// Stand-in for the host platform's client clock of a kernel database.
package fleet.kernel.rebase

import fleet.kernel.DB
import fleet.kernel.VectorClock

val DB.clientClock: VectorClock?
  get() = clientClock
