package app.layout.sweep;

/**
 * The sweep tree a node belongs to.
 */
class TreeContext {
}
