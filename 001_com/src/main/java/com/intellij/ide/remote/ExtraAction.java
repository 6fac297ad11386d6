package com.intellij.ide.remote;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

// The second sign-in action of the licence dialog, named by its text. What it runs is reached through the
// reflective bridge.
public class ExtraAction extends AbstractAction {
  private final FeedbackActions owner;

  public ExtraAction(FeedbackActions owner, String text) {
    super(text);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
