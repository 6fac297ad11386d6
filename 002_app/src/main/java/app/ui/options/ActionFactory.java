package app.ui.options;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Texts, actions and buttons by key, for the editors and dialogs.
 */
public interface ActionFactory {
  /**
   * Looked up by key; callers test the result for null.
   */
  String getString(String key);

  Action getAction(String key);

  JButton createButton(String key);
}
