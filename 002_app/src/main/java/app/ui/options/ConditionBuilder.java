package app.ui.options;

/**
 * Makes the conditions that bind the editors of items to the values of others.
 */
class ConditionBuilder {
}
