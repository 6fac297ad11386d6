package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.c.E
import com.intellij.platform.split.connection.c.Y
import com.intellij.platform.split.connection.c.o
import com.intellij.platform.split.connection.l.l
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property

/** A client's session with its host: its wire transport, its product, its pings. */
class ClientSession2(val transport: Transport, val clientProductInfo: ProductInfo, val lifetime: Lifetime) {
  val pingHandler: PingHandler = PingHandler()

  class Transport(val name: String, val clientName: String, val clientId: ClientId) {
    // Starts as o, not connected; l(connection) moves it to Y.
    private val wireState = Property<E>(o)

    @Volatile
    var connection: l? = null
      private set

    fun l(): Property<E> = wireState

    /** Takes the connection over: the wire is up. */
    fun l(connection: l) {
      // Set before the state turns Y, so whoever sees Y finds connection non-null.
      this.connection = connection
      wireState.value = Y
    }
  }

  class ProductInfo(val code: String, val codeWithMeClientId: String, private val clientKind: String) {
    fun l(): String = clientKind
  }

  class PingHandler {
    /**
     * Both stay 0 until a ping is measured.
     */
    val pingDirect: Property<Int> = Property(0)
    val pingUiThread: Property<Int> = Property(0)
  }
}
