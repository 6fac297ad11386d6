/*
 * Mutable holder for ten colours used by UI elements. Every field starts null and changes only
 * through its setter, and each getter returns whatever was last stored. Nothing here validates the
 * values or substitutes a default. A null result therefore means the colour was never set or was
 * explicitly set to null, and the class itself supplies no fallback.
 */
package app.ui.options;

import java.awt.Color;

/**
 * Color definitions for relevant UI elements.
 */
public class ColorScheme
    {
        /**
         * Starts as null rather than a default colour, so getBackground returns null until
         * setBackground is called.
         */
        Color background = null;
        Color foreground = null;
        Color selectionBackground = null;
        Color selectionForeground = null;
        Color borderColor = null;
        Color disabledForeground = null;
        Color highlight = null;
        Color disabledBackground = null;
        Color errorForeground = null;
        Color warningColor = null;

        /**
         * Package-private, so only code in app.ui.options can create a scheme. All colours stay
         * null until the setters fill them.
         */
        ColorScheme()
        {
        }
        
        public Color getBackground()
        {
            return background;
        }
    
        /**
         * Accepts null, which clears a previously set background. The same holds for every other
         * setter in this class.
         */
        public void setBackground(Color backGround)
        {
            background = backGround;
        }
    
        public Color getForeground()
        {
            return foreground;
        }
    
        public void setForeground(Color foreGround)
        {
            foreground = foreGround;
        }
    
        public Color getSelectionBackground()
        {
            return selectionBackground;
        }
    
        public void setSelectionBackground(Color selectionBackGround)
        {
            selectionBackground = selectionBackGround;
        }
    
        public Color getSelectionForeground()
        {
            return selectionForeground;
        }
    
        public void setSelectionForeground(Color selectionForeGround)
        {
            selectionForeground = selectionForeGround;
        }
    
        public Color getBorderColor()
        {
            return borderColor;
        }
    
        public void setBorderColor(Color borderColor)
        {
            this.borderColor = borderColor;
        }
    
        public Color getDisabledForeground()
        {
            return disabledForeground;
        }
    
        public void setDisabledForeground(Color disabledForeGround)
        {
            disabledForeground = disabledForeGround;
        }
    
        public Color getHighlight()
        {
            return highlight;
        }
    
        public void setHighlight(Color highLight)
        {
            highlight = highLight;
        }
    
        public Color getDisabledBackground()
        {
            return disabledBackground;
        }
    
        public void setDisabledBackground(Color disabledBackGround)
        {
            disabledBackground = disabledBackGround;
        }
    
        public Color getErrorForeground()
        {
            return errorForeground;
        }
    
        public void setErrorForeground(Color errorForeGround)
        {
            errorForeground = errorForeGround;
        }
    
        public Color getWarningColor()
        {
            return warningColor;
        }
    
        public void setWarningColor(Color warningColor)
        {
            this.warningColor = warningColor;
        }
    }
