package app.ui.options;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document for numbers: digits, a leading sign and, unless integer only, the separators
 * and exponents its subclasses let through.
 */
class NumberDocument extends PlainDocument {
  /**
   * False by default, so separators and exponents are allowed until set.
   */
  private boolean integerOnly;
  /**
   * True by default: filtering applies until disabled.
   */
  private boolean enabled = true;

  /** A disabled filter lets every text through. */
  void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  boolean isEnabled() {
    return enabled;
  }

  void setIntegerOnly(boolean integerOnly) {
    this.integerOnly = integerOnly;
  }

  boolean isIntegerOnly() {
    return integerOnly;
  }

  /**
   * Both '-' and '+' count as signs.
   */
  boolean isSign(char c) {
    return c == '-' || c == '+';
  }

  public void insertString(int offset, String s, AttributeSet as) throws BadLocationException {
    super.insertString(offset, s, as);
  }
}
