package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfigurationModel
import java.awt.GraphicsConfiguration

/** The screen of this configuration as the host sees it: its bounds and scale. */
fun GraphicsConfiguration.toModel(): LxGraphicsConfigurationModel =
  bounds.let { LxGraphicsConfigurationModel(it.x, it.y, it.width, it.height, defaultTransform.scaleX) }
