// Stand-in for the host platform's event that performs an action.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
}
