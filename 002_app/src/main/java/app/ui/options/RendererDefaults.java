package app.ui.options;

import java.awt.Color;

/**
 * Defaults of the table renderers.
 */
final class RendererDefaults {
  /**
   * Mutable static shared by every renderer.
   */
  static Class objectClass;

  /**
   * Private constructor: only the static members are used.
   */
  private RendererDefaults() {
  }

  static Class loadClass(String name) {
    return ClassRegistry.loadClass(name);
  }

  static Color getHiddenValueBackground() {
    return UiResources.getColor("Panel.background", Color.lightGray);
  }
}
