package layout;

/**
 * An edge label.
 */
public class t extends PlacedLabel {
  public t(Object edge, double width, double height) {
    super(edge, width, height);
  }
}
