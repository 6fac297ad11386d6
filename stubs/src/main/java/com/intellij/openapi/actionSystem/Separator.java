// Stand-in for the host platform's separator between actions of a group.
package com.intellij.openapi.actionSystem;

public final class Separator extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
