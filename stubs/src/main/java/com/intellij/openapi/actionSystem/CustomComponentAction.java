// Stand-in for the host platform's action that shows itself as its own component.
package com.intellij.openapi.actionSystem;

import javax.swing.JComponent;

public interface CustomComponentAction {
  JComponent createCustomComponent(Presentation presentation, String place);
}
