package l.p.l;

/**
 * Access to the package's comparators.
 */
final class ln {
}
