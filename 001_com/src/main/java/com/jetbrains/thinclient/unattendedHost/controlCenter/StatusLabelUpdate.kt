package com.jetbrains.thinclient.unattendedHost.controlCenter

import javax.swing.Icon

/** A status shown next to the host's name: its kind as an icon, and a message. */
data class StatusLabelUpdate(val kind: Icon?, val message: String?)
