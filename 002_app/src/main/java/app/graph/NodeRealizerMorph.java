/*
 * Animates a target realizer's fill, second fill and line colors, and optionally its bounds, from
 * a snapshot taken at construction towards an end realizer. start builds the color interpolators
 * and notifies the callback, and interpolate blends each value for the current animation value.
 * end snaps the colors to the end realizer's and notifies again, while onEnd instead restores the
 * snapshot. start must run before interpolate, since the interpolators are null until then.
 */
package app.graph;

import java.awt.Color;

/**
 * A realizer morphing animation. This animation manipulates the colors and,
 * optionally, the bounds of a given target realizer over time.
 */
final class NodeRealizerMorph extends AnimationBase {
	private final Coordinates startRealizer, endRealizer, targetRealizer;
	private final boolean animateBounds;
	private ColorInterpolator[] interpolators;

	private final RealizerListener callback;

	/**
	 * Creates a new realizer morphing animation that continuously changes the
	 * given <code>targetRealizer</code>s colors and, if requested, its bounds
	 * towards those of the given <code>endRealizer</code>.
	 */
	public NodeRealizerMorph(final Coordinates targetRealizer,
			final Coordinates endRealizer, final boolean animateBounds,
			final AnimationMover mover, final long duration,
			final RealizerListener informationPropagator) {
		super(mover, duration);
		this.callback = informationPropagator;
		// The copy is needed because interpolate overwrites the target; blending from the target
		// itself would feed each step's result into the next.
		startRealizer = targetRealizer.createCopy();
		this.endRealizer = endRealizer;
		this.targetRealizer = targetRealizer;
		this.animateBounds = animateBounds;
		interpolators = null;
	}

	public void start() {
		final Color sFill = startRealizer.getFillColor();
		final Color sFill2 = startRealizer.getFillColor2();
		final Color eFill = endRealizer.getFillColor();
		final Color eFill2 = endRealizer.getFillColor2();
		// the second fill color only counts where a first fill color is set
		Color sCompareFill = sFill == null ? null : sFill2;
		Color eCompareFill = eFill == null ? null : eFill2;
		// If either side has a second fill, a missing one falls back to that side's first fill.
		// For example, a red start without a second fill and a blue end with a white second fill
		// give a second fill fading from red to white.
		if (sCompareFill != null || eCompareFill != null) {
			if (sCompareFill == null) {
				sCompareFill = sFill;
			}
			if (eCompareFill == null) {
				eCompareFill = eFill;
			}
		}
		// interpolate skips any null entry, leaving that color of the target untouched.
		interpolators = new ColorInterpolator[] { ColorInterpolator.create(sFill, eFill),
				ColorInterpolator.create(sCompareFill, eCompareFill),
				ColorInterpolator.create(startRealizer.getLineColor(), endRealizer.getLineColor()) };
		if (callback != null) {
			callback.started(targetRealizer);
			if (animateBounds) {
				// Bounds listening is registered only when bounds animate, and end unregisters it
				// before calling ended.
				BoundsNotifier.register(targetRealizer, callback);
			}
		}
		super.start();
	}

	public void interpolate(final double valueS) {
		if (animateBounds) {
			// Linear blend: with valueS 0.25, start x 100 and end x 200, x becomes 125.
			targetRealizer.setX((1.0d - valueS) * startRealizer.getX()
					+ valueS * endRealizer.getX());
			targetRealizer.setY((1.0d - valueS) * startRealizer.getY()
					+ valueS * endRealizer.getY());
			targetRealizer.setWidth((1.0d - valueS) * startRealizer.getWidth()
					+ valueS * endRealizer.getWidth());
			targetRealizer.setHeight((1.0d - valueS) * startRealizer.getHeight()
					+ valueS * endRealizer.getHeight());
		}
		if (null != interpolators[0]) {
			targetRealizer.setFillColor(interpolators[0].colorAt(valueS));
		}
		if (null != interpolators[1]) {
			targetRealizer.setFillColor2(interpolators[1].colorAt(valueS));
		}
		if (null != interpolators[2]) {
			targetRealizer.setLineColor(interpolators[2].colorAt(valueS));
		}

	}

	public void end() {
		if (callback != null) {
			if (animateBounds) {
				BoundsNotifier.unregister(targetRealizer, callback);
			}
			callback.ended(targetRealizer);
		}
		interpolators = null;
		// Only the colors are set to the end values here; the bounds keep whatever interpolate
		// last wrote.
		targetRealizer.setFillColor(endRealizer.getFillColor());
		targetRealizer.setFillColor2(endRealizer.getFillColor2());
		targetRealizer.setLineColor(endRealizer.getLineColor());
		super.end();

	}

	void onEnd() {
		if (animateBounds) {
			targetRealizer.setX(startRealizer.getX());
			targetRealizer.setY(startRealizer.getY());
			targetRealizer.setWidth(startRealizer.getWidth());
			targetRealizer.setHeight(startRealizer.getHeight());
		}
		targetRealizer.setFillColor(startRealizer.getFillColor());
		targetRealizer.setFillColor2(startRealizer.getFillColor2());
		targetRealizer.setLineColor(startRealizer.getLineColor());
	}
}
