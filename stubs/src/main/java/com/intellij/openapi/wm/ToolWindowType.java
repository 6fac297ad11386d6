// Stand-in for the host platform's ways a tool window is shown.
package com.intellij.openapi.wm;

public enum ToolWindowType {
  DOCKED, FLOATING, SLIDING, WINDOWED
}
