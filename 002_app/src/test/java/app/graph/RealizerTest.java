package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.base.RawEdge;
import app.base.RawNode;
import app.io.InvalidFormatException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** Ports of edge realizers and generic realizer configurations. */
class RealizerTest {
  @Test
  void portsSitAtTheirNodesAndSurviveSerialisation() throws Exception {
    RealizerProvider graph = new RealizerProvider();
    RawNode a = graph.createNode(0, 0, 20, 20, "a");
    RawNode b = graph.createNode(100, 0, 20, 20, "b");
    RawEdge edge = graph.createEdge(a, b);
    NodeView port = graph.getRealizer(edge).getSourcePort();
    // The offset is taken from a's centre, so 10 + 5 gives 15 absolute.
    port.setLocation(5, 0);
    assertEquals(15, port.getAbsoluteX(graph.getRealizer(a)), 1e-9);
    assertFalse(port.containsPoint(15, 10), "ports of unselected edges take no hits");
    graph.setSelected(edge, true);
    assertTrue(port.containsPoint(15, 10));
    assertFalse(port.containsPoint(100, 10));

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      port.writeTo(out);
      // A stray byte follows the port, and reading it as a second port must throw
      // InvalidFormatException.
      out.writeByte(7);
    }
    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    NodeView read = new NodeView();
    read.readFrom(in);
    // Only the offset comes back from the round trip.
    assertEquals("Port: (5.0,0.0)", read.toString());
    assertThrows(InvalidFormatException.class, () -> read.readFrom(in));
  }

  @Test
  void configurationsStyleTheirRealizers() {
    GenericNodeRealizer realizer = new GenericNodeRealizer(null, 0, 0, 10, 10);
    Map settings = new HashMap();
    // Settings are keyed by class, and the pj value is applied to the realizer.
    settings.put(pj.class, (pj) r -> r.setFillColor(java.awt.Color.red));
    RealizerConfigRegistry.setConfigurationFromMap(realizer, "red", settings);
    assertEquals(java.awt.Color.red, realizer.getFillColor());
    // The configuration keeps the name it was given.
    assertEquals("red", realizer.configuration.name);
  }
}
