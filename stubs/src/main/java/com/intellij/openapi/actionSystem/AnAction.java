// Stand-in for the host platform's action.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  private final Presentation templatePresentation = new Presentation();

  public abstract void actionPerformed(AnActionEvent e);

  public void update(AnActionEvent e) {
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  public Presentation getTemplatePresentation() {
    return templatePresentation;
  }

  /** Performs the action when one of the shortcuts is pressed in the component. */
  public void registerCustomShortcutSet(ShortcutSet shortcuts, javax.swing.JComponent component) {
    AnAction action = this;
    for (javax.swing.KeyStroke keyStroke : shortcuts.getKeyStrokes()) {
      String key = getClass().getName() + keyStroke;
      component.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(keyStroke, key);
      component.getActionMap().put(key, new javax.swing.AbstractAction() {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
          AnActionEvent event = AnActionEvent.createEvent(com.intellij.ide.DataManager.getInstance().getDataContext(component), new Presentation(), "", ActionUiKind.NONE, null);
          action.update(event);
          if (event.getPresentation().isEnabled()) action.actionPerformed(event);
        }
      });
    }
  }
}
