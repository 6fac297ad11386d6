package com.intellij.ide.coroutines;

// The check of a licence element.
public interface BuildInfoQuery {
  boolean test(Object element);
}
