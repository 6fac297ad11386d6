package app.ui.options;

import javax.swing.filechooser.FileFilter;

/**
 * Interface allowing access to details concerning a source for field item values
 * from a file.
 */
interface FileFilterSource 
{
    /**
     * A short name identifying the control responsible for accessing the file, 
     * localized for display to the user.
     * 
     * @return short name identifying source control to the user
     */
    String getName();
    
    /**
     * A more detailed description, localized for display to user.
     * 
     * @return more detailed description for user
     */
    String getDescription();
    
    /**
     * Factory method to create a FileFilter for appropriate file type.
     * 
     * @param item OptionItem containing source information in its properties.
     * 
     * @return <code>FileFilter</code> for selecting file to retrieve value(s) for option item's value.
     */
    FileFilter createFileFilter(OptionItem item);
}
