// Stands in for the host platform's border that carries a name.
package com.intellij.ui.border;

import java.awt.Insets;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class NamedBorder extends EmptyBorder {
  private final String name;

  public NamedBorder(String name, Insets insets) {
    super(insets);
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
