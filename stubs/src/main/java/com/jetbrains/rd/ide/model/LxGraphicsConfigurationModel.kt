// Stands in for the host platform's protocol model LxGraphicsConfigurationModel: a client screen: its bounds and scale.
package com.jetbrains.rd.ide.model

data class LxGraphicsConfigurationModel(val x: Int, val y: Int, val width: Int, val height: Int, val scale: Double)
