// Stands in for the host platform's splitter panel.
package com.intellij.ui;

import javax.swing.JPanel;

public class JBSplitter extends JPanel {
}
