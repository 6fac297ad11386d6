/*
 * Builds a new Marks from the stored items and sorts it with a SortOrder made from the model and
 * options, returning that sorted list on each call.
 */
package app.layout.sweep;

import layout.ChartModel;

class SortedCopier {
    ChartModel model;
    Flags2 options;
    private app.graph.Marks items;

    public SortedCopier(ChartModel model, app.graph.Marks items, Flags2 options) {
        this.model = model;
        this.options = options;
        this.items = items;
    }

    public app.graph.Marks sortedItems() {
        SortOrder order = new SortOrder(model,options);
        app.graph.Marks ls = new app.graph.Marks(items);
        ls.sort(order);
        return ls;
    }

}
