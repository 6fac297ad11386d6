package l.N;

/**
 * The same stepping as I (l_4, v), with l_5 returning a V.
 */
public interface T
{
  boolean l_4();

  void v();

  V l_5();
}
