package app.ui.options;

import javax.swing.JToolTip;

/**
 * A tool tip that shows its text line by line (as HTML).
 */
class MultiLineToolTip extends JToolTip {
  public void setTipText(String text) {
    // Null and text already starting with <html> pass unchanged; & is escaped before < so the
    // inserted &lt; is not escaped again.
    super.setTipText(text == null || text.startsWith("<html>") ? text
        : "<html>" + text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</html>");
  }

  /** An empty tip is not shown. */
  static boolean shouldIgnore(String text) {
    return text == null || text.trim().length() == 0;
  }
}
