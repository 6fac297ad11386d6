// Stand-in for the host runtime's API: font metrics measured through the JDK's line metrics of a font.
package com.jetbrains;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public final class JBR {
  public static FontMetricsAccessor getFontMetricsAccessor() {
    return new FontMetricsAccessor() {
      @Override
      public java.awt.FontMetrics getMetrics(Font font, FontRenderContext context) {
        return new java.awt.FontMetrics(font) {
          @Override
          public FontRenderContext getFontRenderContext() {
            return context;
          }
        };
      }

      @Override
      public float codePointWidth(java.awt.FontMetrics metrics, int codePoint) {
        return (float)metrics.getFont().getStringBounds(new String(Character.toChars(codePoint)), metrics.getFontRenderContext()).getWidth();
      }
    };
  }
}
