package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/** Tells the host how the client renders text. */
interface ThinClientFontMetricsReporterBase {
  /**
   * The lifetime bounds the reporting for this session.
   */
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
