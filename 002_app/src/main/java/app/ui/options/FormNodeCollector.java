/*
 * Contract pairing a node test with filling a given collection.
 */
package app.ui.options;

import java.util.Collection;

interface FormNodeCollector 
{
    boolean test(FormNode item);

    void collect(Collection arr);
}
