package l.N;

/**
 * A list of edges.
 */
public class s extends H
{
  public f l_12()
  {
    // The cursor sees the list as it was at this call. l_7 casts, so every item must be an a.
    final I c = l_8();
    return new f()
    {
      public boolean l_4()
      {
        return c.l_4();
      }

      public void v()
      {
        c.v();
      }

      public a l_7()
      {
        return (a) c.l_6();
      }
    };
  }
}
