package app.layout.sweep;

/**
 * A node of the sweep tree: a key, a value and two children.
 */
class RbNode {
  private final TreeContext context;
  private final double key;
  private final Object value;
  private RbNode left;
  private RbNode right;

  /**
   * Children start as null and change only through setLeft and setRight. Key and value never
   * change.
   */
  RbNode(TreeContext context, double key, Object value) {
    this.context = context;
    this.key = key;
    this.value = value;
  }

  double key() {
    return key;
  }

  Object valueOf() {
    return value;
  }

  RbNode left() {
    return left;
  }

  RbNode right() {
    return right;
  }

  void setLeft(RbNode left) {
    this.left = left;
  }

  void setRight(RbNode right) {
    this.right = right;
  }
}
