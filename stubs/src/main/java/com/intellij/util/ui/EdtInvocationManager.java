// Stands in for the host platform: runs a task on the event thread and waits for it.
package com.intellij.util.ui;

import javax.swing.SwingUtilities;

public final class EdtInvocationManager {
  public static void invokeAndWaitIfNeeded(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(runnable);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
