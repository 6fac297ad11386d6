// Stand-in for the host platform's separator between actions in a menu.
package com.intellij.openapi.actionSystem;

public class Separator extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
