/*
 * Gives AxisBase a constant set of linear-axis settings: label width and gap, tick, bar and line
 * widths, grid and minimum spacing, font and text height, padding, dot size, maxValue and minStep.
 * No setter exists, so each getter keeps returning its construction-time value, and the axis
 * reports neither log scale nor inversion, regardless of flip.
 */
package app.layout.sweep;

class DefaultAxisConfig extends AxisBase {

    @Override
    public boolean isLogScale() {
        return false;
    }

    public DefaultAxisConfig(boolean flip) {
        super(flip);
    }

    private double maxLabelWidth;
    private double labelGap;
    private double tickWidth;
    private double gridSpacing;
    private double barWidth = 10;
    private double minSpacing = 10;
    private double scaleFactor=1;
    private double fontSize;
    private double maxValue;
    private double textHeight;
    private double padding;
    private double lineWidth=3;
    private double dotSize=4.5;
    private double minStep;

    {
        // This block runs after the declaration initializers and after super(flip), so these
        // assignments win; barWidth, minSpacing, scaleFactor, lineWidth and dotSize are set to the
        // same numbers twice, and minStep is 10 * 1000 = 10000.
        maxLabelWidth = 10;
        labelGap = 10;
        tickWidth = 3;
        gridSpacing = 5;
        barWidth = 10;
        minSpacing = 10;
        scaleFactor = 1;
        fontSize = 13;
        maxValue = 3000;
        textHeight = 13;
        padding = 20;
        lineWidth = 3;
        dotSize = 4.5;
        minStep = 10 * 1000;
    }

    protected double getMaxLabelWidth() {
        return maxLabelWidth;
    }

    protected double getLabelGap() {
        return labelGap;
    }

    protected double getTickWidth() {
        return tickWidth;
    }

    protected double getGridSpacing() {
        return gridSpacing;
    }

    protected double getBarWidth() {
        return barWidth;
    }

    protected double getMinSpacing() {
        return minSpacing;
    }

    protected double getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Goes through getScaleFactor, so an override of that method is reflected here too.
     */
    protected double getScaleFactorCopy() {
        return getScaleFactor();
    }

    protected double getFontSize() {
        return fontSize;
    }

    protected double getMaxValue() {
        return maxValue;
    }

    protected double getTextHeight() {
        return textHeight;
    }

    protected double getPadding() {
        return padding;
    }

    protected double getLineWidth() {
        return lineWidth;
    }

    protected double getDotSize() {
        return dotSize;
    }

    protected double getMinStep() {
        return minStep;
    }

    @Override
    protected boolean isInverted() {
        return false;
    }
}
