// Stands in for the host platform's HTML style sheets: the default is Swing's, a loaded one is parsed from text.
package com.intellij.util.ui;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public final class StyleSheetUtil {
  public static StyleSheet getDefaultStyleSheet() {
    StyleSheet styleSheet = new StyleSheet();
    styleSheet.addStyleSheet(new HTMLEditorKit().getStyleSheet());
    return styleSheet;
  }

  public static StyleSheet loadStyleSheet(String css) {
    StyleSheet styleSheet = new StyleSheet();
    styleSheet.addRule(css);
    return styleSheet;
  }
}
