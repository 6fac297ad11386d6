package com.jetbrains.rdserver.unattendedHost.status

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Renews the host's status while it serves a project: the time of the last renewal tells that the host is alive.
 */
object UnattendedHostRecentTrackingHelper {
  private const val RENEWAL_PERIOD_SECONDS = 60L

  /**
   * A daemon thread, so the renewal does not keep the JVM alive at exit.
   */
  private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
    Thread(runnable, "UnattendedHostStatusRenewal").apply { isDaemon = true }
  }
  private var renewal: ScheduledFuture<*>? = null

  /**
   * Stays 0 until the first renewal has run.
   */
  @Volatile
  var lastRenewalMillis: Long = 0
    private set

  @Synchronized
  fun startCommonStatusRenewal() {
    // Later calls do nothing, so only one schedule ever runs.
    if (renewal != null) return
    // The first renewal runs at once, then every 60 seconds.
    renewal = executor.scheduleAtFixedRate({ lastRenewalMillis = System.currentTimeMillis() }, 0, RENEWAL_PERIOD_SECONDS, TimeUnit.SECONDS)
  }
}
