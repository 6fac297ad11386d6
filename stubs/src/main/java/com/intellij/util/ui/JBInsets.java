// Stands in for the host platform's insets given in unscaled units.
package com.intellij.util.ui;

import java.awt.Insets;

public class JBInsets extends Insets {
  /**
   * The values are kept as given, while the platform's JBInsets scales them.
   */
  public JBInsets(int top, int left, int bottom, int right) {
    super(top, left, bottom, right);
  }
}
