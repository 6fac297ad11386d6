// Stand-in for the host platform's supplier of a value.
package com.intellij.util;

public interface Producer<T> {
  T produce();
}
