// Stand-in for the host platform's registry of actions by id: the application's service, holding the actions that the
// descriptors register (each made when it is first asked for) and those registered at run time.
package com.intellij.openapi.actionSystem;

import com.intellij.ide.plugins.PluginDescriptors;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.impl.ServiceContainer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();
  private final Map<String, PluginDescriptors.Entry> pending = new ConcurrentHashMap<>();

  public ActionManager() {
    for (PluginDescriptors.Entry entry : PluginDescriptors.INSTANCE.getRegistered()) {
      if (entry.getTag().equals("action")) pending.put(entry.getElement().getAttribute("id"), entry);
    }
  }

  public static ActionManager getInstance() {
    return ApplicationManager.getApplication().getService(ActionManager.class);
  }

  public void registerAction(String actionId, AnAction action) {
    actions.put(actionId, action);
  }

  public String getId(AnAction action) {
    return actions.entrySet().stream().filter(e -> e.getValue() == action).map(Map.Entry::getKey).findFirst().orElse(null);
  }

  public AnAction getAction(String actionId) {
    PluginDescriptors.Entry entry = pending.remove(actionId);
    if (entry != null) actions.putIfAbsent(actionId, (AnAction)entry.instance(new ServiceContainer()));
    return actions.get(actionId);
  }

  /**
   * Performs with an empty event and no update or enabled check, unlike the platform.
   */
  public void tryToExecute(AnAction action) {
    action.actionPerformed(new AnActionEvent());
  }
}
