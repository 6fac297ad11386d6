/*
 * Visits item listeners to wire bindings. accept puts each listener into matches when its item is
 * one the condition's predicate collected, and into candidates when the filter accepts its item.
 * Calls run as bind, then accept per listener, then reset. reset flushes, then clears both lists
 * and the target, so bind must come again before the next round.
 */
package app.ui.options;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects the listeners of the expected items and the candidates
 * accepted by the filter; on reset each candidate gets bound to the target.
 */
final class ItemSelectionTracker implements SelectionVisitor
{
  private final List matches = new ArrayList();
  private final Collection candidates;
  private TargetNode target;
  private final boolean inverted;
  private final Set expected;
  private final ItemFilter filter;
  private final ItemCondition source;
            
  public void bind(TargetNode target, Map context)
  {
    this.target = target;
  }

  ItemSelectionTracker(ItemCondition code, boolean inverted, ItemFilter filter)
  {
    this.inverted = inverted;
    this.expected = new HashSet();
    this.source = code;
    code.predicate.collectInto(this.expected);
    this.filter = filter;
    this.candidates = new ArrayList(5);
  }

  /**
   * One listener can land in both lists when its item is expected and also accepted.
   */
  public void accept(ItemListener source)
  {
    if (this.expected.contains(source.getItem()))
    {
      this.matches.add(source);
    }
    if (this.filter.accepts(source.getItem()))
    {
      this.candidates.add(source);
    }
  }

  public void reset()
  {
    this.flush();
    this.matches.clear();
    this.candidates.clear();
    this.target = null;
  }

  private void flush()
  {
    // Bindings are made only when the match count equals the expected count and a candidate
    // exists; for example, two expected items with one matching listener give nothing.
    if (this.matches.size() == this.expected.size() && !this.candidates.isEmpty())
    {
      for (Iterator it = this.candidates.iterator(); it.hasNext();)
      {
        ItemListener candidate = (ItemListener) it.next();
        // Each candidate gets its own Binding with the inverted flag negated. It is registered for
        // value changes on every matched BeanSource, then applied right away.
        Binding binder = new Binding(this.target, candidate, this.source, !this.inverted);
        for (Iterator fit = this.matches.iterator(); fit.hasNext();)
        {
          Object match = fit.next();
          if (match instanceof BeanSource)
          {
            ((BeanSource) match).addPropertyChangeListener("value", binder);
          }
        }
        binder.apply(this.target, candidate);
      }
    }
  }
}
