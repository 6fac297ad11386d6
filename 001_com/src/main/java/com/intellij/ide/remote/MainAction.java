package com.intellij.ide.remote;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

// A sign-in action of the licence dialog, named by its text. What it runs is reached through the reflective
// bridge.
public class MainAction extends AbstractAction {
  private final FeedbackActions owner;

  public MainAction(FeedbackActions owner, String text) {
    super(text);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
