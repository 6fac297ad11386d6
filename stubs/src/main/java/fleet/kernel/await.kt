// Stand-in for the host platform's wait until the kernel has seen a clock: the stand-in fails at once if it has not.
package fleet.kernel

import fleet.util.CompressedVectorClock

suspend fun CompressedVectorClock.await() {
  val behind = clock.filter { (replica, time) -> (Transactor.seen[replica] ?: -1) < time }
  if (behind.isNotEmpty()) throw TimedOutWaitingForClockException("clock not reached: $behind")
}
