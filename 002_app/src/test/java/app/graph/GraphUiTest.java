package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Span;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Wheel zoom, animations and feedback painters of the graph views. */
class GraphUiTest {
  @Test
  void wheelOverTheOverviewZoomsAroundTheCursor() {
    RealizerProvider graph = new RealizerProvider();
    graph.createNode(0, 0, 100, 100, "a");
    EditRequest view = new EditRequest(graph);
    view.setSize(200, 200);
    // Wheel zoom on the overview acts only while this view property is TRUE, and it is set to
    // FALSE further down to show that.
    view.putClientProperty("Overview.AllowZooming", Boolean.TRUE);
    PortLabelEditor overview = new PortLabelEditor(graph);
    overview.setSize(100, 100);
    view.add(overview);
    OverviewController controller = new OverviewController(view, overview);
    // One wheel step up at (50, 50) in the overview takes the view from zoom 1 to 1.25.
    MouseWheelEvent wheel = new MouseWheelEvent(overview, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 50, 50, 0, false,
        MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1);
    for (java.awt.event.MouseWheelListener l : controller.getOverview().getMouseWheelListeners()) {
      l.mouseWheelMoved(wheel);
    }
    assertEquals(1.25, view.getZoom(), 1e-9);
    assertEquals(0, view.getViewPoint().getX(), 1e-9, "the point under the cursor stays");
    view.putClientProperty("Overview.AllowZooming", Boolean.FALSE);
    controller.getOverview().getMouseWheelListeners()[0].mouseWheelMoved(wheel);
    assertEquals(1.25, view.getZoom(), 1e-9, "zooming is off");
  }

  @Test
  void animationsMoveFadeAndMorph() {
    Coordinates node = new Coordinates(0, 0, 10, 10);
    PositionAnimation move = new PositionAnimation(node, new app.interpolation.PairValue() {
      public double getFirst() {
        return 105;
      }

      public double getSecond() {
        return 5;
      }
    }, null, 0, null);
    move.start();
    // The centre x starts at 5 and moves toward 105, so half way it is 55.
    move.animate(0.5);
    assertEquals(55, node.getCenterX(), 1e-9);

    GraphNode edge = new GraphNode();
    double[] alpha = {0};
    FadeAnimation fade = new FadeAnimation(edge, () -> alpha[0], t -> alpha[0] = t, null, 0, null);
    fade.start();
    // 255 * 0.5 = 127.5, and the assertion expects 127.
    fade.animate(0.5);
    assertEquals(127, edge.getLineColor().getAlpha());
    // end leaves the line opaque black.
    fade.end();
    assertEquals(Color.black, edge.getLineColor());

    Coordinates target = new Coordinates(0, 0, 10, 10);
    target.setFillColor(Color.black);
    Coordinates end = new Coordinates(10, 0, 30, 10);
    end.setFillColor(Color.white);
    int[] calls = new int[2];
    AnimationMover mover = new AnimationMover() {
      public void begin() {
        calls[0]++;
      }

      public void finish() {
        calls[1]++;
      }
    };
    NodeRealizerMorph morph = new NodeRealizerMorph(target, end, true, mover, 0, null);
    morph.start();
    // Half way, x goes from 0 to 10, which gives 5, and the fill goes from black to white, which
    // gives 128 grey.
    morph.interpolate(0.5);
    assertEquals(5, target.getX(), 1e-9);
    assertEquals(new Color(128, 128, 128), target.getFillColor());
    morph.end();
    assertEquals(Color.white, target.getFillColor());
    // start and end each call the mover exactly once.
    assertArrayEquals(new int[] {1, 1}, calls);
  }

  @Test
  void paintersReportTheirBounds() {
    Coordinates moved = new Coordinates(100, 100, 20, 20);
    SnapMode snap = new SnapMode(List.of(new SnapTarget(moved)), new Span(110, 110));
    Rectangle cross = new CrossHairPainter(snap, new Span(110, 110)).getBounds();
    assertFalse(cross.contains(0, 0), "the bounds no longer reach the origin");
    assertTrue(cross.contains(110, 110));
    BufferedImage image = new BufferedImage(250, 250, BufferedImage.TYPE_INT_ARGB);
    new CrossHairPainter(snap, new Span(110, 110)).paint(image.createGraphics());
    // Every pixel that isn't transparent has to lie inside the reported bounds.
    for (int x = 0; x < 250; x++) {
      for (int y = 0; y < 250; y++) {
        assertTrue(image.getRGB(x, y) == 0 || cross.contains(x, y), "painted outside the bounds at " + x + "," + y);
      }
    }

    RealizerProvider graph = new RealizerProvider();
    graph.createNode(50, 50, 40, 40, "group");
    DragMode drag = new DragMode(graph);
    GroupingDropTargetPainter drop = new GroupingDropTargetPainter(drag);
    assertTrue(drop.getBounds().isEmpty());
    drag.mouseMoved(60, 60);
    // The group box runs from 50 to 90; grown by 3 on each side it gives 47, 47 and 46 by 46.
    assertEquals(new Rectangle(47, 47, 46, 46), drop.getBounds());

    Rectangle guide = new GuideLinePainter(new GuideMode(new Span(10, 10)), new Span(10, 50)).getBounds();
    assertEquals(new Rectangle(0, -60, 20, 180), guide);
  }
}
