package app.ui.options;

/**
 * Visits the nodes of a form.
 */
interface FormNodeVisitor {
  /**
   * The node type is general; the visitor tests for the kinds it handles.
   */
  void visit(FormNode node);
}
