package app.util;

/**
 * The library's error log: writes to the standard error stream.
 */
public final class Log {
  private Log() {
  }

  public static void error(Object message) {
    // A null message prints as "null".
    System.err.println(message);
  }
}
