package app.ui.options;

import javax.swing.Action;

/**
 * Texts and help actions by key, for the form panels.
 */
public interface ResourceLookup {
  /**
   * Texts and actions are each looked up by string key.
   */
  String getString(String key);

  Action getAction(String key);
}
