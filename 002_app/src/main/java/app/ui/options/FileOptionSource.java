package app.ui.options;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;

import javax.swing.Icon;

/**
 * Interface allowing access to details concerning a source for field item values
 * from a file.
 */
interface FileOptionSource extends FileFilterSource
{
    /**
     * Returns the sub-items of the given option item.
     * 
     * @param item <code>OptionItem</code>
     * @return <code>Collection</code>
     */
    Collection getSubItems(OptionItem item);
    
    /**
     * 
     * @param entryNameOrID Object
     * @return <code>SourceEntry</code>
     */
    SourceEntry findItem(Object entryNameOrID);

    /**
     * Loads the entries for the given option item from the given location.
     *
     * @param source <code>OptionItem</code> for which value is being loaded.
     * @param filePath <code>URL</code> location to be accessed.
     * 
     * @return <code>SourceEntry</code> with the loaded content. 
     * @throws IOException if the location cannot be read.
     */
    SourceEntry loadItem
        (OptionItem source, URL filePath) throws IOException;

    /**
     * Whether the items of the given option item may be edited.
     * @param item source OptionItem
     * @return boolean
     */
    boolean isEditable(OptionItem item);

    /**
     * Obtain textual tooltip for option value resource.
     *
     * @return String
     */
    String getTooltip();

    /**
     * Obtain title for option value resource. 
     *
     * @return String
     */
    String getTitle();


    /**
     * Name or reference to the item.
     *
     * @return String
     */
    String getKey();

    /**
     * Obtain help text associated with this item.
     *
     * @return String
     */
    String getHelpText();

    /**
     * Obtain alternate display text associated with this item.
     *
     * @return String
     */
    String getAlternateText();

    /**
     * Obtain icon associated with this item.
     *
     * @return Icon
     */
    Icon getIcon(Object source);
}
