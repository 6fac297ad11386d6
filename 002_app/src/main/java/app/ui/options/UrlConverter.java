package app.ui.options;

import java.net.MalformedURLException;
import java.net.URL;

import app.ui.convert.TypeConverter;

/**
 * Converts a string of an url to an java.net.URL object and back. If no url
 * can be parsed, the returned object is null.
 */
class UrlConverter extends TypeConverter {
    /**
     * Create a new instance that transforms to and from java.net.URL objects
     * from and to Strings.
     */
    protected UrlConverter() {
        // Caches the URL class in ClassCache on first use so later instances skip the lookup.
        super(ClassCache.urlClass == null ? (ClassCache.urlClass = ClassCache.loadClass("java.net.URL")) : ClassCache.urlClass);
    }

    /* javadoc inherited */
    protected Object parse(String s) throws IllegalArgumentException {
        try {
            return new URL(s);
        } catch (MalformedURLException mue) {
            // A malformed string yields null instead of an exception.
            return null;
        }
    }

    /* javadoc inherited */
    protected String format(Object obj) throws IllegalArgumentException {
        // Throws NullPointerException when obj is null.
        return obj.toString();
    }
}
