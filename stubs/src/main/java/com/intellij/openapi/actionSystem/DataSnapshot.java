// Stand-in for the host platform's snapshot of the data an action is updated or performed with.
package com.intellij.openapi.actionSystem;

public interface DataSnapshot {
  <T> T get(DataKey<T> key);
}
