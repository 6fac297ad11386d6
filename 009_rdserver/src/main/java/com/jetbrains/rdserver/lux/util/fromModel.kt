package com.jetbrains.rdserver.lux.util

import com.jetbrains.rd.ide.model.LxGraphicsConfigurationModel
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import java.awt.GraphicsConfiguration

/** The client screen the model describes; none for an empty one. */
fun fromModel(model: LxGraphicsConfigurationModel): GraphicsConfiguration? =
  if (model.width <= 0 || model.height <= 0) null else LuxGraphicsConfiguration(model)
