package app.io;

import java.io.IOException;

/**
 * Read data that is not in a known format.
 */
public class InvalidFormatException extends IOException {
  /**
   * Always carries the same fixed message, with no detail about the input.
   */
  public InvalidFormatException() {
    super("invalid format");
  }
}
