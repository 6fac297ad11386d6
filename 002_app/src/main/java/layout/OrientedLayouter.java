/*
 * Runs a routing layouter while the given edge data is registered on the graph under the
 * layouter's data key. Afterwards it puts back whatever provider held that key before.
 */
package layout;

import graphlib.base.DataProvider;
import graphlib.layout.routing.RoutingLayouter;

public class OrientedLayouter implements KeyedLayoutStep {
    RoutingLayouter config = new RoutingLayouter();

    public OrientedLayouter() {
        config.setMinimumDistance(0.0);
    }

    public Object getKey() {
        return config.getDataKey();
    }

    public void setKey(Object key) {
        config.setDataKey(key);
    }

    public void layoutWithData(LayoutGraph g, DataProvider nodeData, DataProvider edgeData) {
        Object key = getKey();
        // The previous provider is saved so it can be re-added after the run; when none was
        // present, the key is left unregistered.
        DataProvider oldEdgeData = g.getDataProvider(key);
        g.addDataProvider(key, edgeData);
        config.setDataKey(key);
        // The orientation is set to 2 on every call, overriding any value set through getConfig.
        config.setOrientation((byte) 2);
        config.doLayout(g);
        g.removeDataProvider(key);
        if (oldEdgeData != null) {
            g.addDataProvider(key, oldEdgeData);
        }
    }

    public RoutingLayouter getConfig() {
        return config;
    }

    public void setConfig(RoutingLayouter config) {
        this.config = config;
    }
}
