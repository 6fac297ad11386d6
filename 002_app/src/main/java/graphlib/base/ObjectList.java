package graphlib.base;

/**
 * An ArrayList of objects with nothing added to it.
 */
public class ObjectList extends java.util.ArrayList<Object>
{
}
