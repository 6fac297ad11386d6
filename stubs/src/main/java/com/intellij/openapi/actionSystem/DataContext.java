// Stand-in for the host platform's data context of an action: values by key.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  DataContext EMPTY_CONTEXT = new DataContext() {
    @Override
    public <T> T getData(DataKey<T> key) {
      return null;
    }
  };

  <T> T getData(DataKey<T> key);
}
