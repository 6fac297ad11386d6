package com.intellij.ide.remote;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

// The product action of the licence dialog, named by its text. What it runs is reached through the reflective
// bridge.
public class ProductAction extends AbstractAction {
  private final FeedbackActions owner;

  /**
   * Swing stores the text as the action's NAME value, which components built from the action
   * display.
   */
  public ProductAction(FeedbackActions owner, String text) {
    super(text);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
