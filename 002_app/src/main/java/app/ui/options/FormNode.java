package app.ui.options;

/**
 * A node of a form: an item, or a group that visitors walk.
 */
interface FormNode {
  default void accept(FormNodeVisitor visitor) {
    visitor.visit(this);
  }
}
