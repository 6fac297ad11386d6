// Stand-in for the host platform's data around a UI component.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
