package l.N;

public interface f
{
  /**
   * The same stepping as I (l_4, v), with l_7 returning an a.
   */
  boolean l_4();

  void v();

  a l_7();
}
