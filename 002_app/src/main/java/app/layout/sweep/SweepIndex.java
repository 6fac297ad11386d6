/*
 * Keeps distinct keys in a list in the order they were added. A hash map links each key to its
 * list entry, so removal goes through the stored entry rather than a search.
 */
package app.layout.sweep;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Index structure to efficiently maintain elements
class SweepIndex {
    final Map entries = new HashMap();
    final app.graph.NodeList2 edges = new app.graph.NodeList2();

    void clear() {
        entries.clear();
        edges.clear();
    }

    void add(Object key) {
        // Adding a duplicate is ignored, so each key appears once and size matches the list
        // length.
        if (!entries.containsKey(key)) {
            app.graph.NodeListEntry entry = edges.append(key);
            entries.put(key, entry);
        }
    }

    void remove(Object key) {
        // Removing an absent key does nothing.
        if (entries.containsKey(key)) {
            app.graph.NodeListEntry entry =
                (app.graph.NodeListEntry) entries.remove(key);
            edges.removeEntry(entry);
        }
    }

    Iterator iterator() {
        return edges.iterator();
    }

    int size() {
        return entries.size();
    }
}
