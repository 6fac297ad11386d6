package exact.state;

public final class GlobalFlags
{
  /**
   * This is one process-wide value, and every reader and writer shares it.
   */
  public static boolean toggle;
}
