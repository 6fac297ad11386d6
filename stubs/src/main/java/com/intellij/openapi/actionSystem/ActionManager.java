// Stand-in for the host platform's registry of actions by id.
package com.intellij.openapi.actionSystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
  private static final ActionManager INSTANCE = new com.intellij.openapi.actionSystem.ex.ActionManagerEx();
  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return INSTANCE;
  }

  public void registerAction(String actionId, AnAction action) {
    actions.put(actionId, action);
  }

  public String getId(AnAction action) {
    return actions.entrySet().stream().filter(e -> e.getValue() == action).map(Map.Entry::getKey).findFirst().orElse(null);
  }

  public AnAction getAction(String actionId) {
    return actions.get(actionId);
  }

  public void tryToExecute(AnAction action) {
    action.actionPerformed(new AnActionEvent());
  }
}
