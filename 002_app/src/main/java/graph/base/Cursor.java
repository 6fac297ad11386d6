package graph.base;

/**
 * next() reads the current item without moving, and only advance() moves. Call next() only while
 * hasNext() is true.
 */
public interface Cursor
{
  boolean hasNext();

  void advance();

  Object next();
}
