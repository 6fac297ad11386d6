/*
 * Base for animation objects with a start time and an optional context: start and end call begin
 * and finish on the context, and the onStart and onEnd hooks run only when there is no context,
 * unless Coordinates.FLAG is set.
 */
package app.graph;

import app.animation.AnimationObject;

abstract class AnimationBase implements AnimationObject {

    AnimationContext context;

    long startTime;

    AnimationBase(final AnimationContext context, final long startTime) {
        this.context = context;
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void start() {
        if (context != null) {
            context.begin();
            if (!Coordinates.FLAG) {
                return;
            }
        }
        onStart();
    }

    public void end() {
        if (context != null) {
            context.finish();
            if (!Coordinates.FLAG) {
                return;
            }
        }
        onEnd();
    }

    void onStart() {
    }

    void onEnd() {
    }

}
