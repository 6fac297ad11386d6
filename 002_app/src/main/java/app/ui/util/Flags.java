package app.ui.util;

/**
 * The obfuscator's flag for the option panels: false, so every panel lists all its items.
 */
public final class Flags {
  /**
   * This is a public mutable static that defaults to false, so any code can change it at run time.
   */
  public static boolean enabled;

  private Flags() {
  }
}
