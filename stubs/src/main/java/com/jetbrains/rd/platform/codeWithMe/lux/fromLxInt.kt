// Stands in for the host platform's conversion of a client point into an AWT point.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxPoint
import java.awt.Point

fun fromLxInt(point: LxPoint): Point = Point(point.x, point.y)
