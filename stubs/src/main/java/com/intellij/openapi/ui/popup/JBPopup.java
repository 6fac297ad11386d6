// Stands in for the host platform's popup.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.Disposable;
import java.awt.Component;
import javax.swing.JComponent;

public interface JBPopup extends Disposable {
  JComponent getContent();

  void show(Component owner);

  void cancel();

  boolean isVisible();
}
