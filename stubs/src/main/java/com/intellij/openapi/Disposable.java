// Stand-in for the host platform's object that is disposed of when its owner goes.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
