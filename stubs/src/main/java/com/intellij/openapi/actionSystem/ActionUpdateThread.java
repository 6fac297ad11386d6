// Stand-in for the host platform's thread an action is updated on.
package com.intellij.openapi.actionSystem;

public enum ActionUpdateThread {
  BGT, EDT
}
