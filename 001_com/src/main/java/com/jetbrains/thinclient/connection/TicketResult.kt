package com.jetbrains.thinclient.connection

/** The ticket the client shows the host when it connects. */
object TicketResult {
  @Volatile
  var ticket: Ticket? = null

  /**
   * Throws IllegalStateException while no ticket has been set.
   */
  fun getToken(): Ticket = checkNotNull(ticket) { "no ticket" }

  class Ticket(private val value: String) {
    fun l(): String = value
  }
}
