package app.ui.options;

import java.awt.Component;
import java.io.File;

/**
 * Lets the user pick a file; null when none is picked.
 */
interface FileResolver {
  /**
   * Callers must handle null for a cancelled choice.
   */
  File chooseFile(Component parent);
}
