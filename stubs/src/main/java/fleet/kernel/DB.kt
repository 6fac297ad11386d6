// Stand-in for the host platform's kernel database as a coroutine sees it: its client clock.
package fleet.kernel

class DB(val clientClock: VectorClock?)
