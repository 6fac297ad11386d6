package l.N;

/**
 * In H's version, l_4 says whether an item is left, v steps forward and l_6 returns the current
 * item.
 */
public interface I
{
  boolean l_4();

  void v();

  Object l_6();
}
