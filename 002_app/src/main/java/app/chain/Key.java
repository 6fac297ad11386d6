package app.chain;

/**
 * The key a chain entry is ordered by.
 */
public interface Key {
}
