// Stand-in for the host platform's vector clock in its sent form: a time per replica.
package fleet.util

import kotlinx.serialization.Serializable

@Serializable
data class CompressedVectorClock(val clock: Map<String, Long>)
