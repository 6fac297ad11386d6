package app.graph;

/**
 * A label with its text (layout.PlacedLabel).
 */
public interface LabelItem {
  String getText();

  /**
   * Removing a selected label from the graph sets its text to "".
   */
  void setText(String text);
}
