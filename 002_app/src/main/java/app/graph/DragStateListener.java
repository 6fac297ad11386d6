/*
 * Tracks animation events for an AnimatedMode, setting its animating state to true on an event of
 * type 3 and back to false on type 4; other types are ignored.
 */
package app.graph;

import app.animation.AnimationEvent;
import app.animation.AnimationListener;

class DragStateListener implements AnimationListener {

    private final AnimatedMode owner;

    DragStateListener(final AnimatedMode owner) {
        this.owner = owner;
    }

    public void onAnimationEvent(final AnimationEvent animationEvent) {
        if (animationEvent.getType() == 3) {
            AnimatedMode.setAnimating(owner, true);
            if (!Coordinates.FLAG) {
                return;
            }
        }
        if (animationEvent.getType() == 4) {
            AnimatedMode.setAnimating(owner, false);
        }
    }

}
