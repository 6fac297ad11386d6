package com.intellij.cwm.plugin.common.control

import kotlin.math.absoluteValue

/**
 * The colours that the users of a session are drawn in, as buckets of a fixed palette.
 */
object CodeWithMeColors {
  const val BUCKET_COUNT: Int = 8

  /** The user's own bucket, from its name, while no other user has it; else the least taken bucket. */
  fun calculateColorBucketForUser(userName: String, occupiedBuckets: List<Int>): Int {
    // The name's hash picks the bucket; a hash of 13 gives bucket 5.
    val preferred = userName.hashCode().absoluteValue % BUCKET_COUNT
    if (preferred !in occupiedBuckets) return preferred
    // Ties go to the lowest bucket, since minBy keeps the first minimum.
    return (0 until BUCKET_COUNT).minBy { bucket -> occupiedBuckets.count { it == bucket } }
  }
}
