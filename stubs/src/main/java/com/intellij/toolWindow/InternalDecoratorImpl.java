// Stand-in for the host platform's tool window frame, whose header may hold a component above the content.
package com.intellij.toolWindow;

import com.intellij.openapi.wm.impl.InternalDecorator;
import java.awt.BorderLayout;
import javax.swing.JComponent;

public class InternalDecoratorImpl extends InternalDecorator {
  private JComponent myHeaderComponent;

  public JComponent getHeaderComponent() {
    return myHeaderComponent;
  }

  public void setHeaderComponent(JComponent component) {
    if (myHeaderComponent != null) remove(myHeaderComponent);
    myHeaderComponent = component;
    if (component != null) add(component, BorderLayout.NORTH);
  }
}
