/*
 * Moves a view by animating a snapshot of it. The first constructor splits a ScalePair into its x,
 * y, width and height values and also passes the same ScalePair as the interpolator. start
 * captures the snapshot, places the frame and hands it to the hook before the base start runs.
 */
package app.graph;

import java.awt.Rectangle;

import app.interpolation.Interpolator;
import app.interpolation.PairValue;
import app.interpolation.ScalarValue;

class NodeMoveAnimation extends AbstractMoveAnimation {

    NodeMoveAnimation(final AnimatedView view,
            final RealizerProvider document, final ScalePair properties,
            final AnimationContext context, final long startTime,
            final AnimationHook hook, final EditRequest canvas) {
        this(view, document, ScalePair.getX(properties),
                ScalePair.getY(properties), ScalePair
                        .getWidth(properties), ScalePair
                        .getHeight(properties), properties, context,
                startTime, hook, canvas);
    }

    NodeMoveAnimation(final AnimatedView view,
            final RealizerProvider document, final ScalarValue xProperty,
            final ScalarValue yProperty, final PairValue widthProperty,
            final PairValue heightProperty, final Interpolator target,
            final AnimationContext context, final long startTime,
            final AnimationHook hook, final EditRequest canvas) {
        super(view, document, xProperty, yProperty, widthProperty,
                heightProperty, target, context, startTime, hook, canvas);
    }

    public void start() {
        // The snapshot area is a copy of the view's bounds grown by 10 on each side, so the view's
        // own rectangle is not changed.
        final Rectangle r = new Rectangle(view.getBounds());
        r.grow(10, 10);
        final Snapshot snapshot = AnimationSupport.createSnapshot(view, r, canvas);
        frame = new SnapshotDrawable(snapshot);
        // The frame gets its starting parameters before it is added to the document and before the
        // hook sees it, so it never appears with unset parameters.
        updateFrame(frame);
        document.addDrawable(frame);
        if (hook != null) {
            hook.beforeAnimation(frame);
        }
        super.start();
    }

}
