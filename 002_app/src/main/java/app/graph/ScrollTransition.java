/*
 * Scales a realizer from its recorded size by the target factors: a 200 by 100 size with target
 * (1.5, 0.5) becomes 300 by 50 at progress 1 and 250 by 75 halfway.
 */
package app.graph;

import app.interpolation.PairValue;

final class ScrollTransition extends ScrollAnimation {

    public ScrollTransition(final Coordinates coords, final PairValue target,
            final AnimationContext context, final long startTime,
            final AnimationHook hook) {
        super(coords, target, context, startTime, hook);
    }

    public void animate(final double progress) {
        final double p = 1 - progress;
        final double x = p * startScrollX + progress * (startScrollX * target.getFirst());
        final double y = p * startScrollY + progress * (startScrollY * target.getSecond());
        view.setSize(x, y);
    }

}
