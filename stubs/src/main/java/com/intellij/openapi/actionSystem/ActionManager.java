// Stands in for the host platform's action registry: the stand-in host registers no actions.
package com.intellij.openapi.actionSystem;

public final class ActionManager {
  private static final ActionManager INSTANCE = new ActionManager();

  public static ActionManager getInstance() {
    return INSTANCE;
  }

  public AnAction getAction(String actionId) {
    return null;
  }
}
