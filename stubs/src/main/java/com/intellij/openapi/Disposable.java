// Stands in for the host platform's disposable object.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
