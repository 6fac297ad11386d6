// Stands in for the host platform's list component.
package com.intellij.ui.components;

import javax.swing.JList;
import javax.swing.ListModel;

public class JBList<E> extends JList<E> {
  private boolean expandableItemsEnabled;

  public JBList(ListModel<E> model) {
    super(model);
  }

  /**
   * Only stored; the platform's list shows clipped items expanded.
   */
  public void setExpandableItemsEnabled(boolean enabled) {
    expandableItemsEnabled = enabled;
  }
}
