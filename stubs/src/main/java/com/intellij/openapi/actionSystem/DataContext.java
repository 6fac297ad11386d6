// Stands in for the host platform's data context: answers data by id.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
