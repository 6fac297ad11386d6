// Stand-in for the host platform's vector clock of the kernel's database.
package fleet.kernel

import fleet.util.CompressedVectorClock

data class VectorClock(val clock: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(clock)
}
