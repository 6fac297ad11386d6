// Stand-in for the host platform's action that does nothing.
package com.intellij.openapi.actionSystem;

public final class EmptyAction extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
