/*
 * Wraps a key source and reads its key once at construction. After that, getKey returns that
 * stored reference without asking the source again.
 */
package app.layout.sweep;

class PropertySource implements app.chain.Keyed {
    private final app.chain.KeySource source;
    private final app.chain.Key properties;

    PropertySource(app.chain.KeySource source) {
        this.source = source;
        this.properties = source.getKey();
    }

    public app.chain.Key getKey() {
        return properties;
    }

    public app.chain.KeySource getSource() {
        return source;
    }
}
