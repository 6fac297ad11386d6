package app.ui.options;

import java.util.Map;

/**
 * The interface which defines how options are loaded and stored.
 */
public interface OptionStore {
    /**
     * Load options.
     * @param con context name.
     * @return map containing key options values.
     */
    public Map load(String con);

    /**
     * Store list of options.
     * @param con context name.
     * @param options the map that contains all options.
     */
    public void store(String con, Map options);
}
