/*
 * Bundles three figures, a source and a target data object and an element context into one holder
 * with final fields. The holder reports the first figure's bounds as its own. Package code reads
 * the parts back through static accessors that take the proxy as an argument, not through instance
 * getters.
 */
package layout;

import graphlib.base.ElementContext;
import graphlib.geom.BoundsProvider;
import graphlib.geom.Figure;
import graphlib.geom.Rect;

class LabelModelProxy implements BoundsProvider {

  private final Figure firstNode;
  private final Figure secondNode;
  private final Figure thirdNode;
  private final Object sourceData;
  private final Object targetData;
  private final ElementContext context;

  LabelModelProxy(Figure firstNode,
                  Figure secondNode,
                  Figure thirdNode,
                  Object sourceData,
                  Object targetData,
                  ElementContext context) {
    super();
    this.firstNode = firstNode;
    this.secondNode = secondNode;
    this.thirdNode = thirdNode;
    this.sourceData = sourceData;
    this.targetData = targetData;
    this.context = context;
  }

  /**
   * Returns the bounds of the first node of this LabelModelProxy.
   * @return the bounds of the first node of this LabelModelProxy
   */
  public Rect getBounds() {
    // Only the first figure supplies the bounds; the second and third figures and the data objects
    // play no part in this result.
    return this.firstNode.getBounds();
  }

  static Figure getFirstNode(LabelModelProxy proxy) {
    return proxy.firstNode;
  }

  static Figure getSecondNode(LabelModelProxy proxy) {
    return proxy.secondNode;
  }

  static Figure getThirdNode(LabelModelProxy proxy) {
    return proxy.thirdNode;
  }

  static ElementContext getContext(LabelModelProxy proxy) {
    return proxy.context;
  }

  static Object getSourceData(LabelModelProxy proxy) {
    return proxy.sourceData;
  }

  static Object getTargetData(LabelModelProxy proxy) {
    return proxy.targetData;
  }
}
