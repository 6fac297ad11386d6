package app.ui.options;

import java.awt.Color;

/**
 * A colour item; what its editors offer (palettes, no colour, the chooser, alpha, text) is set
 * by properties.
 */
public class ColorOptionItem extends ObjectOptionItem {
  public static final String SWATCH_STYLE_KEY = "ColorOptionItem.swatchStyle";
  public static final String SWATCH_LAYOUT_KEY = "ColorOptionItem.swatchLayout";
  public static final String NUMBER_FORMAT_KEY = "ColorOptionItem.numberFormat";
  public static final String ALPHA_KEY = "ColorOptionItem.alpha";
  public static final String RECENT_PALETTE_KEY = "ColorOptionItem.showRecentPalette";
  public static final String NO_COLOR_KEY = "ColorOptionItem.allowNoColor";
  public static final String DEFAULT_PALETTE_KEY = "ColorOptionItem.showDefaultPalette";
  public static final String MORE_COLORS_KEY = "ColorOptionItem.showMoreColors";
  public static final String CUSTOMIZABLE_KEY = "ColorOptionItem.customizable";
  public static final String DIRECT_EDIT_KEY = "ColorOptionItem.directEdit";
  /**
   * The background shown when no colour is selected.
   */
  static final Color NONE_SELECTED_BACKGROUND = Color.lightGray;

  public ColorOptionItem(String name, Color value) {
    super(name, value);
  }

  static int getSwatchStyle(OptionItem item) {
    Object style = item.getProperty(SWATCH_STYLE_KEY);
    // A missing or non-Integer style counts as 0.
    return style instanceof Integer ? ((Integer) style).intValue() : 0;
  }

  static int getSwatchLayout(OptionItem item) {
    Object layout = item.getProperty(SWATCH_LAYOUT_KEY);
    // Same rule: missing or non-Integer gives 0.
    return layout instanceof Integer ? ((Integer) layout).intValue() : 0;
  }

  /** The text form of colours: "hex" (the default) or "rgb". */
  static String getNumberFormat(OptionItem item) {
    Object format = item.getProperty(NUMBER_FORMAT_KEY);
    // Non-String values give "hex"; any other string passes through, and the converter treats all
    // but "rgb" as hex.
    return format instanceof String ? (String) format : "hex";
  }

  static boolean getAlphaMode(OptionItem item) {
    // Alpha is on only when the property is Boolean.TRUE.
    return Boolean.TRUE.equals(item.getProperty(ALPHA_KEY));
  }

  private boolean flag(String key, boolean fallback) {
    Object value = getProperty(key);
    // A missing or non-Boolean value gives the fallback.
    return value instanceof Boolean ? ((Boolean) value).booleanValue() : fallback;
  }

  /**
   * Recent, default and more-colours are shown unless turned off; no colour, customizing and
   * direct editing are off unless turned on.
   */
  public boolean isRecentPaletteShown() {
    return flag(RECENT_PALETTE_KEY, true);
  }

  public boolean isNoColorAllowed() {
    return flag(NO_COLOR_KEY, false);
  }

  public boolean isDefaultPaletteShown() {
    return flag(DEFAULT_PALETTE_KEY, true);
  }

  public boolean isMoreColorsShown() {
    return flag(MORE_COLORS_KEY, true);
  }

  public boolean hasAlpha() {
    return getAlphaMode(this);
  }

  public boolean isCustomizable() {
    return flag(CUSTOMIZABLE_KEY, false);
  }

  public boolean isDirectEdit() {
    return flag(DIRECT_EDIT_KEY, false);
  }
}
