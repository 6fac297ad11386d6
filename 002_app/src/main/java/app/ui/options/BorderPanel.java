package app.ui.options;

import java.awt.LayoutManager;
import javax.swing.JPanel;

/**
 * The outer panel of a property sheet.
 */
class BorderPanel extends JPanel {
  /**
   * Layout is given by the caller.
   */
  BorderPanel(LayoutManager layout) {
    super(layout);
  }
}
