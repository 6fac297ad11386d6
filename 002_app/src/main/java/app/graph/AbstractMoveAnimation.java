/*
 * Shared base for animations that move a snapshot drawable. A subclass creates frame and adds it
 * to the document in start. Each animate call then advances the interpolator and copies the
 * current x, y, the two width values and the two height values into the frame's six parameter
 * slots. end passes the frame to the hook's afterAnimation, removes it from the document and
 * clears it before the base end runs, so frame must be set before animate is first called.
 */
package app.graph;

import app.interpolation.Interpolator;
import app.interpolation.PairValue;
import app.interpolation.ScalarValue;

abstract class AbstractMoveAnimation extends AnimationBase {

    final AnimatedView view;

    final RealizerProvider document;

    final ScalarValue xProperty;

    final ScalarValue yProperty;

    final PairValue widthProperty;

    final PairValue heightProperty;

    final Interpolator target;

    final AnimationHook hook;

    /**
     * Set by subclasses in start; it is null before that and again after end.
     */
    SnapshotDrawable frame;

    boolean started;

    EditRequest canvas;

    AbstractMoveAnimation(final AnimatedView view,
            final RealizerProvider document, final ScalarValue xProperty,
            final ScalarValue yProperty, final PairValue widthProperty,
            final PairValue heightProperty, final Interpolator target,
            final AnimationContext context, final long startTime,
            final AnimationHook hook, final EditRequest canvas) {
        super(context, startTime);
        this.view = view;
        this.document = document;
        this.xProperty = xProperty;
        this.yProperty = yProperty;
        this.widthProperty = widthProperty;
        // Only the height value is wrapped in a LinkedPairValue tied to this animation;
        // widthProperty is stored as passed.
        this.heightProperty = new LinkedPairValue(this, heightProperty);
        this.target = target;
        this.hook = hook;
        this.started = true;
        this.canvas = canvas;
    }

    public void animate(final double progress) {
        target.update(progress);
        updateFrame(frame);
    }

    public void end() {
        if (hook != null) {
            hook.afterAnimation(frame);
        }
        document.removeDrawable(frame);
        this.frame = null;
        super.end();
    }

    void updateFrame(final SnapshotDrawable frame) {
        SnapshotDrawable.getParameters(frame)[0] = xProperty.getValue();
        SnapshotDrawable.getParameters(frame)[1] = yProperty.getValue();
        SnapshotDrawable.getParameters(frame)[2] = widthProperty.getFirst();
        SnapshotDrawable.getParameters(frame)[3] = widthProperty.getSecond();
        SnapshotDrawable.getParameters(frame)[4] = heightProperty.getFirst();
        SnapshotDrawable.getParameters(frame)[5] = heightProperty.getSecond();
    }

}
