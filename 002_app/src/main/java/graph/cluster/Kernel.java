package graph.cluster;

import graph.base.Assignment;
import graph.base.Cursor;
import graph.base.DataSink;

final class Kernel
{
  // copies each element's int value from source to target
  static void fill(Cursor cursor, Assignment source, DataSink target)
  {
    // This uses up the cursor, so afterwards hasNext() is false.
    for (; cursor.hasNext(); cursor.advance())
    {
      Object o = cursor.next();
      target.setInt(o, source.getInt(o));
    }
  }
}
