/*
 * Wraps a FormNodeCollector, and test delegates straight to it. and, or, xor and not each return a
 * new predicate around a combining collector built from this one and the argument. The wrapped
 * collector is left as is, so predicates can be chained freely.
 */
package app.ui.options;

/**
 * Abstraction for predicate tests applicable to FormNode objects.
 * Implemented using FormNodeCollector.
 */
public final class FormNodePredicate
{
    /** FormNodeCollector against which predicates are tested. */
    final FormNodeCollector predicate;

    FormNodePredicate(FormNodeCollector p)
    {
        predicate = p;
    }


    /**
     * The result comes entirely from the wrapped collector.
     */
    public boolean test(FormNode item)
    {
        return predicate.test(item);
    }


    public FormNodePredicate and(FormNodePredicate pred)
    {
        return new FormNodePredicate(new AndCollector(this, pred));
    }


    public FormNodePredicate not()
    {
        return new FormNodePredicate(new NotCollector(this));
    }


    public FormNodePredicate or(FormNodePredicate pred)
    {
        return new FormNodePredicate(new OrCollector(this, pred));
    }


    public FormNodePredicate xor(FormNodePredicate pred)
    {
        return new FormNodePredicate(new XorCollector(this, pred));
    }
}
