// Stand-in for the host platform's id of a tooltip action: its text.
package com.jetbrains.rd.actions;

public final class TooltipActionId {
  public final String myActionText;

  public TooltipActionId(String actionText) {
    myActionText = actionText;
  }
}
