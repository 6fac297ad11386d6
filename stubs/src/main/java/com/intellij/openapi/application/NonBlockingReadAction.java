// Stand-in for the host platform's read action run in the background: it is skipped once expired, and its result
// is handed to the UI thread.
package com.intellij.openapi.application;

import com.intellij.openapi.project.Project;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import javax.swing.SwingUtilities;

public final class NonBlockingReadAction<T> {
  private final Callable<? extends T> task;
  private BooleanSupplier expired = () -> false;
  private Consumer<? super T> uiConsumer;

  NonBlockingReadAction(Callable<? extends T> task) {
    this.task = task;
  }

  public NonBlockingReadAction<T> expireWhen(BooleanSupplier expireCondition) {
    expired = expireCondition;
    return this;
  }

  public NonBlockingReadAction<T> withDocumentsCommitted(Project project) {
    return this;
  }

  public NonBlockingReadAction<T> finishOnUiThread(ModalityState modality, Consumer<? super T> uiThreadAction) {
    uiConsumer = uiThreadAction;
    return this;
  }

  public CompletableFuture<T> submit(Executor executor) {
    return CompletableFuture.supplyAsync(() -> {
      // When expired, the future completes with null; the platform cancels it instead.
      if (expired.getAsBoolean()) return null;
      try {
        T result = task.call();
        if (uiConsumer != null && !expired.getAsBoolean()) SwingUtilities.invokeLater(() -> uiConsumer.accept(result));
        return result;
      }
      catch (Exception e) {
        throw new RuntimeException(e);
      }
    }, executor);
  }
}
