// Stand-in for the host platform's failure to reach a clock in time.
package fleet.kernel

class TimedOutWaitingForClockException(message: String) : Exception(message)
