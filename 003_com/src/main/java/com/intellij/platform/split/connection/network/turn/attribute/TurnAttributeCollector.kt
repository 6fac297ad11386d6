package com.intellij.platform.split.connection.network.turn.attribute

import com.intellij.platform.split.connection.network.turn.TurnError
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.attribute.XorMappedAddressAttribute
import org.ice4j.message.Message

/** Reads the attributes of TURN responses. */
object TurnAttributeCollector {
  /** The LIFETIME attribute, in seconds. */
  fun getLifetime(message: Message): Int =
    (message.getAttribute(Attribute.LIFETIME) as LifetimeAttribute?)?.lifetime ?: throw TurnError("No lifetime in $message")

  /** The XOR-MAPPED-ADDRESS attribute. */
  fun getMappedAddress(message: Message): TransportAddress =
    (message.getAttribute(Attribute.XOR_MAPPED_ADDRESS) as XorMappedAddressAttribute?)?.getAddress(message.transactionID)
    ?: throw TurnError("No mapped address in $message")
}
