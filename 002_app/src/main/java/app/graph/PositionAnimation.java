/*
 * Slides a realizer's center in a straight line from where it was at start to the target pair;
 * when a hook is present it is notified and registered for the length of the animation.
 */
package app.graph;

import app.interpolation.PairValue;

final class PositionAnimation extends AnimationBase {

    private final Coordinates view;

    private final PairValue target;

    private final AnimationHook hook;

    private double startX;

    private double startY;

    PositionAnimation(final Coordinates view, final PairValue target,
            final AnimationContext context, final long startTime,
            final AnimationHook hook) {
        super(context, startTime);
        this.view = view;
        this.target = target;
        this.hook = hook;
    }

    public void start() {
        startX = view.getCenterX();
        startY = view.getCenterY();
        if (hook != null) {
            hook.beforeAnimation(view);
            AnimationSupport.register(view, hook);
        }
        super.start();
    }

    public void animate(final double progress) {
        // Linear blend: starting at (0, 0) with target (100, 40), progress 0.25 gives (25, 10).
        final double p = 1 - progress;
        final double x = p * startX + progress * target.getFirst();
        final double y = p * startY + progress * target.getSecond();
        view.setCenter(x, y);
    }

    public void end() {
        if (hook != null) {
            AnimationSupport.unregister(view, hook);
            hook.afterAnimation(view);
        }
        super.end();
    }

    /**
     * onEnd puts the center back at the position captured in start.
     */
    void onEnd() {
        view.setCenter(startX, startY);
    }

}
