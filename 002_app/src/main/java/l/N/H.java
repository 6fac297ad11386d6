package l.N;

import java.util.ArrayList;

/**
 * A list of graph elements.
 */
public class H extends ArrayList<Object>
{
  public H()
  {
  }

  public H(java.util.Collection<?> items)
  {
    super(items);
  }

  public I l_8()
  {
    // The cursor walks a snapshot taken at this call, so later changes to the list are not seen.
    // Calling l_6 past the end throws.
    final Object[] items = toArray();
    return new I()
    {
      int i;

      public boolean l_4()
      {
        return i < items.length;
      }

      public void v()
      {
        i++;
      }

      public Object l_6()
      {
        return items[i];
      }
    };
  }
}
