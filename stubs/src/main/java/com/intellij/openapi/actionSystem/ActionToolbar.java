// Stand-in for the host platform's toolbar of actions: a component that holds action components.
package com.intellij.openapi.actionSystem;

import java.awt.Component;
import java.awt.Dimension;
import javax.swing.SwingUtilities;

public interface ActionToolbar {
  Dimension DEFAULT_MINIMUM_BUTTON_SIZE = new Dimension(22, 22);

  void updateActionsAsync();

  static ActionToolbar findToolbarBy(Component component) {
    Component parent = component;
    while (parent != null && !(parent instanceof ActionToolbar)) parent = parent.getParent();
    return (ActionToolbar)parent;
  }
}
