/*
 * Base for animations that resize a realizer. It records the realizer's width and height at
 * construction and again in start, and registers the hook for the length of the animation. onEnd
 * restores the recorded size, and subclasses supply animate.
 */
package app.graph;

import app.interpolation.PairValue;

abstract class ScrollAnimation extends AnimationBase {

    final Coordinates view;

    final PairValue target;

    double startScrollX;

    double startScrollY;

    private final AnimationHook hook;

    ScrollAnimation(final Coordinates coords, final PairValue target,
            final AnimationContext context, final long startTime,
            final AnimationHook hook) {
        super(context, startTime);
        this.view = coords;
        this.target = target;
        this.hook = hook;
        startScrollX = coords.getWidth();
        startScrollY = coords.getHeight();
    }

    public void start() {
        // The base start runs before the size is captured again, so any size change made by the
        // context's begin or by onStart becomes part of the recorded start size.
        super.start();
        this.startScrollX = view.getWidth();
        this.startScrollY = view.getHeight();
        if (hook != null) {
            hook.beforeAnimation(view);
            AnimationSupport.register(view, hook);
        }
    }

    public void end() {
        if (hook != null) {
            AnimationSupport.unregister(view, hook);
            hook.afterAnimation(view);
        }
        super.end();
    }

    void onEnd() {
        view.setSize(startScrollX, startScrollY);
    }

}
