package l.p.l;

/**
 * An entry anchored at a location.
 */
interface lX {
}
