// Stand-in for the host platform's action manager that performs actions with its callbacks around them.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.AnActionResult;

public class ActionManagerEx extends ActionManager {
  public static ActionManagerEx getInstanceEx() {
    return (ActionManagerEx)getInstance();
  }

  public AnActionResult performWithActionCallbacks(AnAction action, AnActionEvent event, Runnable perform) {
    try {
      // Notifies no action listeners, unlike the platform.
      perform.run();
      return new AnActionResult(null);
    }
    catch (RuntimeException e) {
      return new AnActionResult(e);
    }
  }
}
