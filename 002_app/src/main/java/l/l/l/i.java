package l.l.l;

/**
 * A slot of a generic realizer's configuration.
 */
public interface i {
}
