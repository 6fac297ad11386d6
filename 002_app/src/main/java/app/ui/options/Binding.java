package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Enables an item while its condition holds over the editor tree (or while it fails, when
 * bound the other way), checked again whenever a value it depends on changes.
 */
class Binding implements PropertyChangeListener {
  private final TargetNode target;
  private final ItemListener candidate;
  private final ItemCondition condition;
  private final boolean enableWhen;

  Binding(TargetNode target, ItemListener candidate, ItemCondition condition, boolean enableWhen) {
    this.target = target;
    this.candidate = candidate;
    this.condition = condition;
    this.enableWhen = enableWhen;
  }

  /**
   * Takes target and candidate as arguments, so the rule can be applied to pairs other than the
   * bound ones.
   */
  void apply(TargetNode target, ItemListener candidate) {
    // Enabled when the result equals enableWhen: with enableWhen false the item is enabled while
    // the condition fails.
    candidate.getItem().setEnabled(condition.predicate.matches(target) == enableWhen);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // Checked again on every change event, whatever property it names.
    apply(target, candidate);
  }
}
