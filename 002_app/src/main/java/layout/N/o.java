package layout.N;

/**
 * What a page label stands for: the id of its owner's original element.
 */
public class o {
  private final Object id;

  /**
   * Made by V from the owner's Y.
   */
  o(Object id) {
    this.id = id;
  }

  public Object l() {
    return id;
  }
}
