package app.graph;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hooks of the realizers being animated, and snapshots of animated views.
 */
public final class AnimationSupport {
  /**
   * An identity map, so realizers are told apart by identity, not by equals.
   */
  private static final Map<Coordinates, List<AnimationHook>> hooks = new IdentityHashMap<>();

  private AnimationSupport() {
  }

  public static synchronized void register(Coordinates realizer, AnimationHook hook) {
    // Several hooks may share one realizer, and the same hook added twice is kept twice.
    hooks.computeIfAbsent(realizer, r -> new ArrayList<>()).add(hook);
  }

  public static synchronized void unregister(Coordinates realizer, AnimationHook hook) {
    List<AnimationHook> list = hooks.get(realizer);
    // The realizer's entry goes once its last hook is removed, so the map does not keep it
    // reachable.
    if (list != null && list.remove(hook) && list.isEmpty()) {
      hooks.remove(realizer);
    }
  }

  /** A picture of an animated view over the given bounds. */
  public static Snapshot createSnapshot(AnimatedView view, Rectangle bounds, EditRequest canvas) {
    // At least 1 by 1, since BufferedImage rejects zero sizes.
    BufferedImage image = new BufferedImage(Math.max(1, bounds.width), Math.max(1, bounds.height), BufferedImage.TYPE_INT_ARGB);
    java.awt.Graphics2D g = image.createGraphics();
    // Shifts so that the bounds' corner lands at the image origin.
    g.translate(-bounds.x, -bounds.y);
    view.paint(g);
    g.dispose();
    return new Snapshot(image, bounds);
  }
}
