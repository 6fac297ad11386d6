// Stand-in for the host platform's collection helpers.
package com.intellij.util.containers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContainerUtil {
  public static <T> List<T> createConcurrentList() {
    return new CopyOnWriteArrayList<>();
  }
}
