// Stand-in for the host platform's cancellation of a running task.
package com.intellij.openapi.progress;

import com.intellij.openapi.diagnostic.ControlFlowException;
import java.util.concurrent.CancellationException;

public class ProcessCanceledException extends CancellationException implements ControlFlowException {
  public ProcessCanceledException() {
  }
}
