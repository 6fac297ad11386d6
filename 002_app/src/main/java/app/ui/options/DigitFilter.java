package app.ui.options;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Lets digits through, a sign at the start and, unless integer only, one decimal point.
 */
class DigitFilter extends NumberDocument {
  public void insertString(int offset, String s, AttributeSet as) throws BadLocationException {
    // With filtering off, any non-null text goes in unchanged; null inserts nothing.
    if (s == null || !isEnabled()) {
      if (s != null) {
        super.insertString(offset, s, as);
      }
      return;
    }
    // A point already in the text blocks a second one.
    boolean point = getText(0, getLength()).indexOf('.') >= 0;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // A sign is allowed only as the first character of text inserted at offset 0.
      boolean ok = Character.isDigit(c) || (offset == 0 && i == 0 && isSign(c)) || (c == '.' && !isIntegerOnly() && !point);
      if (!ok) {
        // One bad character refuses the whole insert, so pasting "12a" adds nothing.
        return;
      }
      point |= c == '.';
    }
    super.insertString(offset, s, as);
  }
}
