package app.ui.options;

import java.awt.Color;

import javax.swing.colorchooser.DefaultColorSelectionModel;

/**
 * Color selection model that accepts transparent colors and updates alpha.
 */
class AlphaColorSelectionModel extends DefaultColorSelectionModel {
    /**
     * Create a new instance.
     */
    public AlphaColorSelectionModel() {
        super();
    }

    /**
     * Create a new instance.
     *
     * @param color the selected color.
     */
    public AlphaColorSelectionModel(Color color) {
        super(color);
    }

    /**
     * Sets a new color. The new color will get the alpha value
     * of the current selected color.
     */
    public void setSelectedColor(Color color) {
        // Keeps the current alpha, so choosing a color never changes transparency.
        int opaque = getSelectedColor().getAlpha();
        super.setSelectedColor(new Color(color.getRed(), color.getGreen(), 
                                         color.getBlue(), opaque));
    }

    /**
     * Updates the alpha channel of this model.
     *
     * @param alpha the new alpha value.
     */
    void setAlpha(int alpha) {
        // Changes only transparency, keeping the current red, green and blue.
        Color sc = getSelectedColor();
        super.setSelectedColor
            (new Color(sc.getRed(), sc.getGreen(), sc.getBlue(), alpha));
    }

    /**
     * Sets a new color to the selection model.
     *
     * @param color The new color.
     */
    void setRawColor(Color color) {
        // Bypasses the alpha-preserving override and stores the color as given.
        super.setSelectedColor(color);
    }
}
