package l.p.l;

/**
 * An event of the partial layout.
 */
final class la {
}
