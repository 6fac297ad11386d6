package layout.N;

/**
 * What a page node or edge stands for: the id of the original element, its type and the element
 * (or elements) it represents.
 */
public class Y {
  private final Object id;
  private final byte type;
  private final Object represented;

  /**
   * V makes one per element. NORMAL elements get the same object as id and represented.
   */
  Y(Object id, byte type, Object represented) {
    this.id = id;
    this.type = type;
    this.represented = represented;
  }

  public Object l() {
    return id;
  }

  public byte l_4() {
    return type;
  }

  public Object l_5() {
    return represented;
  }
}
