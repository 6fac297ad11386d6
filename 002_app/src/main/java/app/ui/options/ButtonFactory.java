package app.ui.options;

import javax.swing.JRadioButton;

/**
 * Makes the radio button of one choice.
 */
interface ButtonFactory {
  /**
   * One button per choice value.
   */
  JRadioButton createButton(Object value);
}
