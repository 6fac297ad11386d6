// Stand-in for the host platform's group of actions that are added to it.
package com.intellij.openapi.actionSystem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultActionGroup extends ActionGroup {
  private final List<AnAction> actions = new CopyOnWriteArrayList<>();

  @Override
  public AnAction[] getChildren(AnActionEvent e) {
    return actions.toArray(new AnAction[0]);
  }

  public void addAll(AnAction... added) {
    actions.addAll(List.of(added));
  }

  public void removeAll() {
    actions.clear();
  }
}
