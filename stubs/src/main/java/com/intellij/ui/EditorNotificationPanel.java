// Stand-in for the host platform's notification bar: a text on a coloured background, with a close button.
package com.intellij.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EditorNotificationPanel extends JPanel {
  private final JLabel myLabel = new JLabel();

  public EditorNotificationPanel(Color background) {
    super(new BorderLayout());
    setBackground(background);
    add(myLabel, BorderLayout.CENTER);
  }

  public String getText() {
    return myLabel.getText();
  }

  public void setText(String text) {
    myLabel.setText(text);
  }

  public void setCloseAction(Runnable action) {
    JButton close = new JButton("\u00d7");
    close.addActionListener(e -> action.run());
    add(close, BorderLayout.EAST);
  }
}
