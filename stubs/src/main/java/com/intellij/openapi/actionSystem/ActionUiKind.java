// Stand-in for the host platform's kinds of UI an action is shown in.
package com.intellij.openapi.actionSystem;

public enum ActionUiKind {
  NONE, TOOLBAR, POPUP
}
