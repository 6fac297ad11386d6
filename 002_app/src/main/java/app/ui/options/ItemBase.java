package app.ui.options;

import javax.swing.JComponent;

/**
 * An option item: a value with properties, a name and a tip, and an editor component.
 */
public interface ItemBase {
  Object getProperty(String key);

  void setProperty(String key, Object value);

  String getName2();

  String getTipText();

  JComponent getEditorComponent();

  /**
   * Attributes and properties are one store; this is an alias.
   */
  default Object getAttribute(String key) {
    return getProperty(key);
  }

  default String getName() {
    return getName2();
  }

  default String getToolTipText() {
    return getTipText();
  }

  /** An item with a name gets a label beside its editor. */
  default boolean hasLabel() {
    String name = getName2();
    // An empty name counts as no name, so it gets no label.
    return name != null && name.length() > 0;
  }

  default JComponent createComponent(ResourceLookup resources, String section) {
    // By default ignores the resources and section and returns the editor component.
    return getEditorComponent();
  }
}
