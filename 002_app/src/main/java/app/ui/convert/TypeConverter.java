package app.ui.convert;

/**
 * A converter for one class: subclasses read the text, the value's text is written.
 */
public abstract class TypeConverter implements Converter {
  private final Class type;

  protected TypeConverter(Class type) {
    this.type = type;
  }

  protected abstract Object parse(String text);

  /**
   * Subclasses override this to write their own text form; null gives null.
   */
  protected String format(Object value) {
    return value == null ? null : value.toString();
  }

  /**
   * The type argument is ignored; the class given at construction is what this converter handles.
   */
  public String convert(Object value, Class type) {
    return format(value);
  }
}
