// Stands in for the host platform's loading overlay: a panel that shows its text while loading.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LoadingDecorator {
  private final JPanel panel = new JPanel(new BorderLayout());
  private final JLabel loadingLabel = new JLabel();

  /**
   * startDelayMs is ignored here, while the platform waits that long before showing its loading
   * overlay.
   */
  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    panel.add(content, BorderLayout.CENTER);
    panel.add(loadingLabel, BorderLayout.SOUTH);
    loadingLabel.setVisible(false);
  }

  public void setLoadingText(String text) {
    loadingLabel.setText(text);
  }

  public JComponent getComponent() {
    return panel;
  }

  public void startLoading(boolean takeSnapshot) {
    loadingLabel.setVisible(true);
  }

  public void stopLoading() {
    loadingLabel.setVisible(false);
  }
}
