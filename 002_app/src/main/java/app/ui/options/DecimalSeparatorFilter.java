package app.ui.options;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Number document whose decimal separator depends on the selected locale.
 */
class DecimalSeparatorFilter extends NumberDocument
{
    private char decimalSeparator;

    /**
     * Reused for every insert and cleared at its start, so only one insert may run at a time.
     */
    private final StringBuffer buffer = new StringBuffer();


    /**
     * Construct decimal separator for given locale.
     *
     * @param locale The locale to decide the decimal separator.
     */
    public DecimalSeparatorFilter(Locale locale)
    {
        // Fixed here from the locale; setDecimalSeparator can replace it later, but text already
        // in the document is not rechecked.
        decimalSeparator = decimalSeparatorFor(locale);
    }


    /**
     * Returns the decimal separator used by this Locale.
     *
     * @return The decimal separator.
     */
    public char getDecimalSeparator2()
    {
        return decimalSeparator;
    }


    /**
     * Sets the decimal separator for this Locale.
     *
     * @param separator The decimal separator for this Locale.
     */
    public void setDecimalSeparator(char separator)
    {
        decimalSeparator = separator;
    }


    /**
     * Overrides this method to filter out extraneous decimal separators,
     * exponentials, signs and other non-digit characters.
     *
     * @param offset int
     * @param s      String
     * @param as     AttributeSet
     * @throws BadLocationException
     */
    public void insertString(int offset, String s, AttributeSet as)
            throws BadLocationException
    {
        // A null insert is ignored and leaves the document unchanged.
        if (s == null) {
            return;
        }

        char[] chars = s.toCharArray();

        buffer.setLength(0);
        int _newOffset = 0;

        // cannot do substring of '+' or '-' at beginning of text
        if (chars.length > 0 && offset == 0 && isSign(chars[0])) {
            buffer.append(chars[0]);
            _newOffset++;
        }

        // count the extant decimal separators and exponentials
        String _text = super.getText(0, super.getLength());
        int _sepCount = 0, _expCount = 0;
        int _expIndex = -1, _signIndex = -1;
        // Lowercased so an existing 'E' is counted as an exponent, matching the per-character
        // check on inserted text.
        char[] _textChars = _text.toLowerCase().toCharArray();
        for (int i = 0; i < _textChars.length; i++) {
            if (decimalSeparator == _textChars[i]) {
                _sepCount++;
            }
            if ('e' == _textChars [i]) {
                _expCount++;
                _expIndex = i;
                // Records a sign that already follows an exponent, so no second sign is accepted
                // after it.
                if (((i + 1) < _textChars.length) && ('+' == _textChars[i + 1] || '-' == _textChars[i + 1])) {
                    _signIndex = i + 1;
                }
            }
        }

        // filter out extraneous decimal separator and exponentials
        for (int i = _newOffset; i < chars.length; i++) {

            // whether the current character is a decimal separator
            boolean _isSep = (decimalSeparator == chars[i]);
            if (_isSep) {
                _sepCount++;
            }

            // whether current char is 'E' or 'e' as exponential indicator
            boolean _isExp = ('e' == Character.toLowerCase(chars[i]));
            if (_isExp) {
                _expCount++;
                // Stored as a document position (offset + i), the same coordinates as _expIndex
                // from the existing text, so the sign check can compare against offset + i - 1.
                _expIndex = offset + i;
            }

            // Digits always pass; a separator or exponent passes only while the running count,
            // existing text included, is below 2. Example: text "1.5", inserting ".2" at offset 3
            // drops the '.' and yields "1.52".
            if (Character.isDigit(chars[i]) || (_isSep && _sepCount < 2) || (_isExp && _expCount < 2)) {
                buffer.append(chars[i]);
            }
            else if ('+' == chars[i] || '-' == chars[i]) {
                // a sign is only accepted directly after an exponential that has no sign yet
                if (_expIndex == offset + i - 1 && _signIndex < 0) {
                    buffer.append(chars[i]);
                }
            }
        }

        // The filtered string may be empty when every character was rejected.
        super.insertString(offset, buffer.toString(), as);
    }


    /**
     * Returns decimal separator for specified locale.
     *
     * @param locale The locale for which the decimal separator is to be obtained.
     * @return The decimal separator for the given locale.
     */
    public static char decimalSeparatorFor(Locale locale)
    {
        DecimalFormatSymbols _dfs = new DecimalFormatSymbols(locale);
        // For example ',' for Locale.GERMANY and '.' for Locale.US.
        return _dfs.getDecimalSeparator();
    }
}
