package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Follows one property of an editor's item and hands its changes to the editor.
 */
abstract class EditorPropertyListener implements PropertyChangeListener {
  private final ChoiceEditor node;

  EditorPropertyListener(String property, ChoiceEditor node) {
    this.node = node;
    // Subscribes to the one named property during construction; there is no separate register
    // step.
    node.getItem().addPropertyChangeListener(property, this);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // Every event of that property goes to the subclass together with its editor.
    updateArrayValue(node, evt);
  }

  abstract void updateArrayValue(ChoiceEditor node, PropertyChangeEvent evt);
}
