/*
 * Fades a graph node in by animating the alpha of its line color. start captures the node's
 * current color and visibility, and onStart then makes the node visible with a fully transparent
 * copy of that color. Each animate step sets the alpha to the interpolated value times 255, and
 * onEnd restores the captured color and visibility.
 */
package app.graph;

import java.awt.Color;

import app.interpolation.Interpolator;
import app.interpolation.ScalarValue;

final class FadeAnimation extends AnimationBase {

    private final GraphNode owner;

    private final ScalarValue alpha;

    private final Interpolator target;

    private final AnimationHook hook;

    private Color color;

    private boolean visibleFlag;

    public FadeAnimation(final GraphNode owner, final ScalarValue alpha,
            final Interpolator target, final AnimationContext context, final long startTime,
            final AnimationHook hook) {
        super(context, startTime);
        this.owner = owner;
        this.alpha = alpha;
        this.target = target;
        this.hook = hook;
        this.color = owner.getLineColor();
        this.visibleFlag = owner.isVisible();
    }

    /**
     * Color and visibility are read again here, so changes made between construction and start are
     * what onEnd restores.
     */
    public void start() {
        this.color = owner.getLineColor();
        visibleFlag = owner.isVisible();
        if (hook != null) {
            hook.beforeAnimation(owner);
        }
        super.start();
    }

    public void animate(final double progress) {
        target.update(progress);
        // Example: an alpha value of 0.5 gives (int) 127.5 = 127; a product that truncates to
        // above 255 or below 0 makes the Color constructor throw IllegalArgumentException.
        owner.setLineColor(new Color(color.getRed(), color.getGreen(), color.getBlue(),
                (int) (alpha.getValue() * 255)));
    }

    public void end() {
        if (hook != null) {
            hook.afterAnimation(owner);
        }
        super.end();
    }

    void onStart() {
        owner.setLineColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 0));
        owner.setVisible(true);
    }

    void onEnd() {
        owner.setLineColor(color);
        owner.setVisible(visibleFlag);
    }

}
