package app.ui.options;

/**
 * The editor tree a condition is evaluated over.
 */
interface TargetNode extends OptionNode {
}
