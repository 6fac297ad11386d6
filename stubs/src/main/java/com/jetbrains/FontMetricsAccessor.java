// Stand-in for the host runtime's access to font metrics: the JDK's metrics of a font in a rendering context.
package com.jetbrains;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

public interface FontMetricsAccessor {
  java.awt.FontMetrics getMetrics(Font font, FontRenderContext context);

  float codePointWidth(java.awt.FontMetrics metrics, int codePoint);
}
