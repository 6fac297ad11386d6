package layout;

import graphlib.base.ObjectList;
import graphlib.geom.LabelBounds;
import graphlib.geom.Size;

/**
 * computeLabelParameters turns placed bounds into parameters; placeLabel turns a size and
 * parameters into bounds.
 */
public interface LabelLayouter {
  Object createDefaultParams();

  Object computeLabelParameters(LabelBounds bounds, EdgeLayout edge, NodeLayout source, NodeLayout target);

  LabelBounds placeLabel(Size size, EdgeLayout edge, NodeLayout source, NodeLayout target, Object params);

  ObjectList createLabelLayouts(LabelHost labelHost, EdgeLayout edge, NodeLayout source, NodeLayout target);
}
