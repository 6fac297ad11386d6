package l.N;

/**
 * A data provider (graphlib.base.DataProvider): values per element.
 */
public interface W extends graphlib.base.DataProvider
{
}
