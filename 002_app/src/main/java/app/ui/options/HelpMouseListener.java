package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Runs the help action a form label holds ("HELP_ACTION_KEY") when the label is clicked.
 */
class HelpMouseListener extends MouseAdapter {
  public void mouseClicked(MouseEvent e) {
    // The cast requires a JComponent label; another component throws.
    Object action = ((JComponent) e.getComponent()).getClientProperty("HELP_ACTION_KEY");
    // A label without an Action under the key does nothing when clicked.
    if (action instanceof Action) {
      ((Action) action).actionPerformed(new ActionEvent(e.getComponent(), ActionEvent.ACTION_PERFORMED, "help"));
    }
  }
}
