package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import javax.swing.Icon

/**
 * A row of the port-forwarding tab: what the user typed or the host reported for one port.
 */
class ForwardedPortUiData(forwardedPort: ForwardedPort?, remotePort: String, localPort: String) {
  /** The state shown for the port: an icon and a text. */
  class Status {
    val icon: IProperty<Icon?> = Property(null)
    val text: IProperty<String> = Property("")
  }

  /**
   * Null while no port backs the row, for example after its lifetime has ended.
   */
  val forwardedPortProperty: IProperty<ForwardedPort?> = Property(forwardedPort)
  val nameProperty: IProperty<String> = Property("")
  val descriptionProperty: IProperty<String> = Property("")
  val remotePortValueProperty: IProperty<String> = Property(remotePort)
  val localPortValueProperty: IProperty<String> = Property(localPort)
  val tooltipProperty: IProperty<String?> = Property(null)
  val isReadOnlyProperty: IProperty<Boolean> = Property(false)
  val statusProperty: Status = Status()

  val name: String
    get() = nameProperty.value

  fun updateStateDependentData(state: ServerSocketPortState) {
    // Turns the state's enum name into lowercase words, with underscores as spaces. For example,
    // LISTENING shows as "listening".
    statusProperty.text.set(state.name.lowercase().replace('_', ' '))
  }
}
