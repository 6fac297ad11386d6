package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Turns values into strings and back by their class: a static valueOf(String) or a String
 * constructor reads a value, toString writes it.
 */
public final class Resources {
  private static final Resources converter = new Resources();

  public static Resources getConverter() {
    return converter;
  }

  public String format(Object value, Class type) {
    // Null passes this check and formats as "null".
    if (value != null && !type.isInstance(value)) {
      throw new IllegalArgumentException(value + " is no " + type.getName());
    }
    return String.valueOf(value);
  }

  public Object parse(String text, Class type) {
    // String and Object get the text back as is, null included.
    if (type == String.class || type == Object.class) {
      return text;
    }
    try {
      Method valueOf = type.getMethod("valueOf", String.class);
      // Example: Integer is read with valueOf("12"). A valueOf that is not static, or that returns
      // an unrelated type, falls through to the String constructor.
      if (Modifier.isStatic(valueOf.getModifiers()) && type.isAssignableFrom(valueOf.getReturnType())) {
        return valueOf.invoke(null, text);
      }
    } catch (NoSuchMethodException ignored) {
    } catch (Exception ex) {
      // A valueOf that exists but fails ends the parse here. Only a missing valueOf goes on to try
      // the constructor.
      throw new IllegalArgumentException(text, ex);
    }
    try {
      Constructor ctor = type.getConstructor(String.class);
      return ctor.newInstance(text);
    } catch (Exception ex) {
      throw new IllegalArgumentException(text, ex);
    }
  }
}
