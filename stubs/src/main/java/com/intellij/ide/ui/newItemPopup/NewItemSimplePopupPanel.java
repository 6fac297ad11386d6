// Stands in for the host platform's panel of a "new item" popup: a name field and what applying it does.
package com.intellij.ide.ui.newItemPopup;

import com.intellij.util.Consumer;
import java.awt.event.InputEvent;
import javax.swing.JPanel;

public class NewItemSimplePopupPanel extends JPanel {
  protected Consumer<? super InputEvent> applyAction = e -> {};

  public Consumer<? super InputEvent> getApplyAction() {
    return applyAction;
  }

  public void setApplyAction(Consumer<? super InputEvent> applyAction) {
    this.applyAction = applyAction;
  }
}
