// Stands in for the host platform's kinds of place an action is invoked from.
package com.intellij.openapi.actionSystem;

public interface ActionUiKind {
  ActionUiKind NONE = new ActionUiKind() { };
}
