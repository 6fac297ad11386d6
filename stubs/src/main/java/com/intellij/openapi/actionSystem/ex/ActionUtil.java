// Stands in for the host platform's helpers that update and run actions.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public final class ActionUtil {
  public static void updateAction(AnAction action, AnActionEvent e) {
    action.update(e);
  }

  public static void performAction(AnAction action, AnActionEvent e) {
    action.actionPerformed(e);
  }
}
