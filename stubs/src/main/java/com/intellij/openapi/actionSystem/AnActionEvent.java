// Stand-in for the host platform's event that updates or performs an action: its data, presentation and place.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.actionSystem.impl.SimpleDataContext;
import com.intellij.openapi.project.Project;
import java.awt.event.InputEvent;

public class AnActionEvent {
  private final DataContext dataContext;
  private final Presentation presentation;
  private final String place;
  private final InputEvent inputEvent;

  public AnActionEvent() {
    this(DataContext.EMPTY_CONTEXT, new Presentation());
  }

  /** An event in the project. */
  public AnActionEvent(Project project) {
    this(SimpleDataContext.getProjectContext(project), new Presentation());
  }

  public AnActionEvent(DataContext dataContext, Presentation presentation) {
    this(dataContext, presentation, "", null);
  }

  private AnActionEvent(DataContext dataContext, Presentation presentation, String place, InputEvent inputEvent) {
    this.dataContext = dataContext;
    this.presentation = presentation;
    this.place = place;
    this.inputEvent = inputEvent;
  }

  public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Presentation presentation,
                                          String place, ActionUiKind uiKind, InputEvent event) {
    return createEvent(dataContext, presentation, place, uiKind, event);
  }

  /**
   * uiKind is dropped here; the platform's event keeps it.
   */
  public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place,
                                          ActionUiKind uiKind, InputEvent event) {
    return new AnActionEvent(dataContext, presentation != null ? presentation : new Presentation(), place, event);
  }

  public InputEvent getInputEvent() {
    return inputEvent;
  }

  public ActionManager getActionManager() {
    return ActionManager.getInstance();
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public String getPlace() {
    return place;
  }

  public <T> T getData(DataKey<T> key) {
    return dataContext.getData(key);
  }

  public Project getProject() {
    return getData(CommonDataKeys.PROJECT);
  }
}
