/*
 * Opens consent and feature dialogs for the IDE and connects their results to futures. Almost
 * every step goes through a Method obtained from ReflectionBridge by a numeric id plus a per-call
 * long key. Callers pass that key either whole or split into a high and a low int, and each method
 * derives further keys by XOR with its own constant before passing them on. The private
 * three-argument buildDialog takes a Supplier of a dialog and applies shared size, colour, title
 * and close-listener setup. The asynchronous paths create or chain CompletableFutures and queue
 * dialog display on the Swing event thread, while titles and error texts come from a packed string
 * table decoded lazily on first use.
 */
package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.ide.api.CacheItem;
import com.intellij.ide.cache.ConsentRequest;
import com.intellij.ide.cache.PendingResult;
import com.intellij.ide.remote.cache.RequestHandler;
import com.intellij.ide.cache.TaskState;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All members are static. Each method that makes reflective calls catches any Throwable, including
 * the one unwrapped from InvocationTargetException, and rethrows it unchanged through sneakyThrow,
 * so reflective failures surface as their original exception type rather than as a wrapper.
 */
public final class DialogBridge {

  /**
   * Rebuilds the 64-bit key from its two halves, then calls a static target with request, a value
   * read from a static field, displayName and a derived key; nothing is returned, so any result of
   * that target is discarded.
   */
  public static void dispatchRequest(int keyHigh, @NotNull @NlsSafe int keyLow, RequestHandler request, @NotNull @NlsSafe String displayName) {
    try {
      // Joins the halves: the high int is shifted into the top 32 bits and the low int is
      // zero-extended by the shift pair, so its sign never spills into the top half; keyHigh=1,
      // keyLow=-1 gives 0x1_FFFFFFFF rather than -1.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      // Each method XORs the incoming key with its own constant, so the key handed to the target
      // differs from the key used here to resolve methods.
      long dialogKey = key ^ 0x18fb98184a2eL;
      // Despite the @NotNull annotation, a null displayName is checked at run time: a static
      // target is called with this method's check index 0, and the normal path below runs only if
      // that call returns instead of throwing.
      if (displayName == null) {
        Object[] args = ReflectionBridge.args(0);
        Method method = ReflectionBridge.method(5222933796297233452L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          // Unwraps the reflective wrapper so the exception raised by the target itself
          // propagates; the outer catch then rethrows it unchanged.
          throw e.getTargetException();
        }
      }
      // The second argument is read from a static field located by id and key; get(null) works
      // only because that field is static.
      Object[] args = ReflectionBridge.args(request,
        ReflectionBridge.field(5222684150624728341L, key).get(null), displayName, dialogKey);
      Method method = ReflectionBridge.method(5222333907951321883L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Looks up a Consent with one derived key pair and, when key is non-negative and a Consent was
   * found, builds a dialog for it with a second derived key pair, then hides the splash and shows
   * the dialog. A null Consent on the non-negative path returns quietly without showing anything.
   */
  public static void showConsentDialog(@NotNull @NlsSafe long key, @NotNull @NlsSafe String displayName) {
    try {
      long lookupKey = key ^ 0x2faf2707112fL;
      // Splits the derived key into halves for targets that take two ints, the inverse of the
      // joining done elsewhere; e.g. 0x0000000500000007 gives lookupHigh=5 and lookupLow=7.
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long dialogKey = key ^ 0x2f35747ecbedL;
      int dialogHigh = (int) (dialogKey >>> 32);
      int dialogLow = (int) (dialogKey << 32 >>> 32);
      if (displayName == null) {
        Object[] args = ReflectionBridge.args(1);
        Method method = ReflectionBridge.method(-6112590768693037188L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The (int, int) pair matches the parameter shape of findEapConsent, and the result is cast
      // to Consent.
      Object[] args = ReflectionBridge.args(lookupHigh, lookupLow);
      Method method = ReflectionBridge.method(-6113184867346524721L, key);
      Consent consent;
      try {
        consent = (Consent) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object o = consent;
      if (key >= 0L) {
        if (o == null) {
          return;
        }
        // The argument order (int, String, int, Consent) matches createConsentDialog's parameters.
        Object[] dialogArgs = ReflectionBridge.args(dialogHigh, displayName, dialogLow, consent);
        Method dialogMethod = ReflectionBridge.method(-6113519553371682746L, key);
        try {
          o = dialogMethod.invoke(null, dialogArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DialogWrapper dialog = (DialogWrapper) o;
      // The startup splash is closed before show() is called on the dialog.
      SplashManagerKt.hideSplash();
      dialog.show();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Calls a no-argument static target for a value, then passes request, handle, that value and a
   * derived key to a second static target; the first call must come first because its result is
   * one of the second call's arguments.
   */
  public static void invokeFeature(long key, RequestHandler request, FeatureHandle handle) {
    try {
      long dialogKey = key ^ 0x54275049bc82L;
      Object[] args = ReflectionBridge.noArgs();
      Method method = ReflectionBridge.method(-4694079756731942605L, key);
      Object version;
      try {
        version = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] dialogArgs = ReflectionBridge.args(request, handle, version, dialogKey);
      Method dialogMethod = ReflectionBridge.method(-4695783428506028617L, key);
      try {
        dialogMethod.invoke(null, dialogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Builds a dialog through a static target from request, handle, a derived key and displayName
   * (the shape of the four-argument buildDialog), then hides the splash and shows it; check index
   * 2 covers a null displayName.
   */
  public static void createDialog(RequestHandler request, FeatureHandle handle, @NotNull @NlsSafe String displayName, long key) {
    try {
      long dialogKey = key ^ 0x67537216bc61L;
      if (displayName == null) {
        Object[] args = ReflectionBridge.args(2);
        Method method = ReflectionBridge.method(168197130198294018L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionBridge.args(request, handle, dialogKey, displayName);
      Method method = ReflectionBridge.method(168488555142264244L, key);
      DialogWrapper dialog;
      try {
        dialog = (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SplashManagerKt.hideSplash();
      dialog.show();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Same two-step shape as invokeFeature but keyed from two ints: a no-argument static target
   * supplies a value, which goes last into the second call after the derived key, origin, the flag
   * and stepType.
   */
  public static void notifyState(ClientChannel origin, boolean needShowConsentDialog, @Nullable int keyHigh, int keyLow, @Nullable String stepType) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long dialogKey = key ^ 0x5fd7ad2448f8L;
      Object[] args = ReflectionBridge.noArgs();
      Method method = ReflectionBridge.method(7889843471015946902L, key);
      Object version;
      try {
        version = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] dialogArgs = ReflectionBridge.args(dialogKey, origin, needShowConsentDialog, stepType, version);
      Method dialogMethod = ReflectionBridge.method(7886273888983287328L, key);
      try {
        dialogMethod.invoke(null, dialogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Builds a dialog, then calls an instance method on origin with sequential, context and a second
   * derived key split into halves, and shows the dialog only after that call returns; if the
   * origin call throws, the dialog is never shown. This path does not hide the splash.
   */
  public static void showDialogFor(long key, ClientChannel origin, @Nullable boolean sequential,
                                   @Nullable @NotNull @NlsSafe String context, @NotNull @NlsSafe String displayName) {
    try {
      long dialogKey = key ^ 0x2377d3cfab13L;
      // Two keys come from the same input with different constants: one for the dialog builder,
      // one for the call on origin.
      long channelKey = key ^ 0x1420c265c31eL;
      int channelHigh = (int) (channelKey >>> 32);
      int channelLow = (int) (channelKey << 32 >>> 32);
      if (displayName == null) {
        Object[] args = ReflectionBridge.args(3);
        Method method = ReflectionBridge.method(2705141753545800157L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionBridge.args(origin,
        ReflectionBridge.field(2704478917037908579L, key).get(null), displayName, dialogKey);
      Method method = ReflectionBridge.method(2705341554163788143L, key);
      DialogWrapper dialog;
      try {
        dialog = (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] channelArgs = ReflectionBridge.args(sequential, channelHigh, context, channelLow);
      Method channelMethod = ReflectionBridge.method(2704679282079834637L, key);
      try {
        // Invoked on origin rather than null, so the target is an instance method of origin's
        // class.
        channelMethod.invoke(origin, channelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      dialog.show();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Starts a pending operation on request, then asks a static target to wrap a Supplier that reads
   * the pending result, together with the application's shared executor, into a CompletableFuture,
   * and returns that future.
   */
  public static CompletableFuture runAsyncFuture(@Nullable int keyHigh, @Nullable String state, RequestHandler request, int keyLow,
                                                 ConsentRequest consentRequest, Map context) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      Object[] args = ReflectionBridge.args(state, consentRequest, context, key ^ 0x6a73493418f0L);
      Method method = ReflectionBridge.method(6882204539508091081L, key);
      PendingResult pending;
      try {
        // Invoked on request, so the target is an instance method; it receives state,
        // consentRequest, context and a derived key and yields the PendingResult the supplier
        // reads later.
        pending = (PendingResult) method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The supplier captures pending and runs whenever the static target schedules it; an
      // exception inside it is rethrown unchanged from the supplier, not from this method.
      Object[] asyncArgs = ReflectionBridge.args((Supplier<TaskState>) () -> {
        try {
          // The lambda resolves its target with its own fixed key, so it does not depend on
          // keyHigh or keyLow.
          long lambdaKey = 104937319515202L;
          Object[] awaitArgs = ReflectionBridge.noArgs();
          Method awaitMethod = ReflectionBridge.method(4985225847225741425L, lambdaKey);
          Object result;
          try {
            result = awaitMethod.invoke(pending, awaitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (TaskState) result;
        } catch (Throwable throwable) {
          throw sneakyThrow(throwable);
        }
      }, AppExecutorUtil.getAppExecutorService());
      // The (Supplier, Executor) pair is the whole input of this target; the future it returns is
      // passed straight back to the caller.
      Method asyncMethod = ReflectionBridge.method(6699830435122177720L, key);
      try {
        return (CompletableFuture) asyncMethod.invoke(null, asyncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Starts the first consent round: after the null check (index 5) it forwards to a static target
   * whose eight arguments follow startFutureOnEdt's parameter order, with initial fixed to true
   * and no detail, and returns that future.
   */
  public static CompletableFuture createFuture(int keyHigh, RequestHandler request, @NotNull @NlsSafe ConsentRequest consentRequest,
                                               @NotNull @NlsSafe String displayName, Map context, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      // The derived key is split into two ints because the target takes the key as separate high
      // and low parameters, which it joins back together.
      long futureKey = key ^ 0x51307d0cc1b8L;
      int futureHigh = (int) (futureKey >>> 32);
      int futureLow = (int) (futureKey << 32 >>> 32);
      if (displayName == null) {
        Object[] args = ReflectionBridge.args(5);
        Method method = ReflectionBridge.method(-8840610382792877800L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionBridge.args(request, consentRequest, true, null, displayName, futureHigh, context, futureLow);
      Method method = ReflectionBridge.method(-8840819838248182853L, key);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Returns an incomplete future at once and defers all UI work to the Swing event thread via
   * invokeLater; inside the queued task the future is handed only to a ResultListener.
   */
  private static CompletableFuture startFutureOnEdt(RequestHandler request, ConsentRequest consentRequest, boolean initial,
                                                    @Nullable String detail, @NotNull @NlsSafe String displayName,
                                                    int keyHigh, Map context, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      if (displayName == null) {
        Object[] args = ReflectionBridge.args(6);
        Method method = ReflectionBridge.method(4969588607620536480L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Created before the task is queued, so the caller holds the same future object that the
      // listener receives.
      var future = new CompletableFuture<>();

      // Runs later on the event dispatch thread; exceptions thrown inside surface there, not to
      // this method's caller, which has already returned the future.
      SwingUtilities.invokeLater(() -> {
        try {
          // Three keys come from one fixed lambda key, which itself resolves the methods:
          // listenerKey goes to the ResultListener, registerKey accompanies registration and
          // showKey accompanies the show call.
          long lambdaKey = 133082955558837L;
          long listenerKey = lambdaKey ^ 0x4638ec8ae3dfL;
          long registerKey = lambdaKey ^ 0x601634617eb8L;
          long showKey = lambdaKey ^ 0x1ada97c9882bL;
          // One proxy over request and consentRequest is shared by the registration and the show
          // call below.
          RemoteSessionProxy provider = new RemoteSessionProxy(request, consentRequest);
          // The listener is attached to the provider before the provider goes to the show target,
          // so the provider already holds it when that target runs.
          Object[] listenerArgs = ReflectionBridge.args(registerKey, new ResultListener(listenerKey, future));
          Method listenerMethod = ReflectionBridge.method(-5935168330649883394L, lambdaKey);
          try {
            listenerMethod.invoke(provider, listenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The show target receives the proxy with its listener, plus the caller's initial flag,
          // detail and displayName.
          Object[] showArgs = ReflectionBridge.args(showKey, provider, initial, detail, displayName);
          Method showMethod = ReflectionBridge.method(-5934924774879508749L, lambdaKey);
          try {
            showMethod.invoke(null, showArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable throwable) {
          throw sneakyThrow(throwable);
        }
      });
      return future;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Reads the version name from the application's shadow ApplicationInfoImpl instance.
   */
  @NlsSafe
  private static String versionName() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Decides from permit whether to proceed. Returns true early when permit is null, when the value
   * read from it is null, or when the final name is null; otherwise returns the Boolean produced
   * by a one-argument method on permit given checkKey. Its (int, int, TaskState) shape matches the
   * readiness check chainStage makes.
   */
  private static boolean isReadyToShow(int keyHigh, int keyLow, TaskState permit) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long checkKey = key ^ 0x2a9c8cf38b0cL;
      // A non-null FlowGuard.value() selects the branches that read through permit; when it is
      // null those reads are skipped.
      String flag = FlowGuard.value();
      Object value = permit;
      if (flag != null) {
        if (value == null) {
          return true;
        }
        Object[] args = ReflectionBridge.noArgs();
        Method method = ReflectionBridge.method(3338054167935930596L, key);
        try {
          value = method.invoke(permit, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object result;
      evaluate:
      {
        if (keyHigh >= 0) {
          if (flag != null) {
            if (value == null) {
              return true;
            }
            // With keyLow positive, permit itself becomes the result and the labelled block is
            // left without the name check.
            if (keyLow > 0) {
              result = permit;
              break evaluate;
            }
            Object[] args = ReflectionBridge.noArgs();
            Method method = ReflectionBridge.method(3338054167935930596L, key);
            try {
              value = method.invoke(permit, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // On the main path (flag set, keyHigh non-negative, keyLow not positive) permit is read
          // again, and the value is treated as a CacheItem whose no-argument method yields the
          // name checked below.
          CacheItem item = (CacheItem) value;
          Object[] itemArgs = ReflectionBridge.noArgs();
          Method itemMethod = ReflectionBridge.method(3302952112101019013L, key);
          try {
            value = itemMethod.invoke(item, itemArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        String name = (String) value;
        if (name == null) {
          return true;
        }
        // Only a non-null name reaches this call, and its Boolean is the method's answer.
        Object[] args = ReflectionBridge.args(checkKey);
        Method method = ReflectionBridge.method(3338227497696099484L, key);
        try {
          result = method.invoke(permit, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (Boolean) result;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Returns the first consent matching the EAP feedback condition, or null when none match. It
   * walks the list through three reflective no-argument calls: one on the list yields an Iterator,
   * one is read as a Boolean, and only if that is true does the third fetch the element.
   */
  @Nullable
  static Consent findEapConsent(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      String flag = FlowGuard.value();
      // getConsents returns a value whose getFirst() result is used as the list of consents.
      List consents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
        .getFirst();
      Object[] args = ReflectionBridge.noArgs();
      Method method = ReflectionBridge.method(-5096321060451925842L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) method.invoke(consents, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = iterator;
      if (keyHigh >= 0) {
        if (flag == null) {
          return (Consent) value;
        }
        Object[] hasNextArgs = ReflectionBridge.noArgs();
        Method hasNextMethod = ReflectionBridge.method(-5096414157655052982L, key);
        try {
          value = hasNextMethod.invoke(value, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean hasNext = (Boolean) value;
      // An empty list ends here with null, matching the @Nullable return.
      if (!hasNext) {
        return null;
      }
      Object[] nextArgs = ReflectionBridge.noArgs();
      Method nextMethod = ReflectionBridge.method(-5096457180719221062L, key);
      try {
        value = nextMethod.invoke(iterator, nextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Consent) value;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Builds a dialog from a RemoteSessionProxy over request and a ConsentRequest held in a static
   * field, plus handle, displayName and a derived key. Unlike createDialog it only returns the
   * dialog and leaves showing it to the caller.
   */
  private static DialogWrapper buildDialog(RequestHandler request, FeatureHandle handle, @NotNull @NlsSafe long key,
                                           @NotNull @NlsSafe String displayName) {
    try {
      long dialogKey = key ^ 0x5255134030adL;
      if (displayName == null) {
        Object[] args = ReflectionBridge.args(7);
        Method method = ReflectionBridge.method(-4740908092133006749L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The field value is cast to ConsentRequest, so the static field must hold one or be null.
      Object[] args = ReflectionBridge.args(new RemoteSessionProxy(request,
        (ConsentRequest) ReflectionBridge.field(-4808599603853325605L, key).get(null)), handle, displayName, dialogKey);
      Method method = ReflectionBridge.method(-4740816041506589999L, key);
      try {
        return (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Passes displayName, a derived key and a Supplier that creates a FeatureSupplier to a static
   * target with the shape of the three-argument buildDialog; construction waits until that target
   * calls the supplier.
   */
  private static DialogWrapper createWrapper(ClientChannel origin, FeatureHandle handle, @NotNull @NlsSafe String displayName, long key) {
    try {
      long dialogKey = key ^ 0x35a71a2ed1ffL;
      String flag = FlowGuard.value();
      // Unlike the entry points, the null-displayName report here also requires FlowGuard.value()
      // to be non-null.
      if (flag != null && displayName == null) {
        Object[] args = ReflectionBridge.args(8);
        Method method = ReflectionBridge.method(-8171294025934761266L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionBridge.args(displayName, dialogKey,
        (Supplier<DialogWrapper>) () -> new FeatureSupplier(0x79b330424c22L ^ 0x2f2e5a48b8c2L, origin, handle, displayName));
      Method method = ReflectionBridge.method(-8172521633922667178L, key);
      try {
        return (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Same pattern as createWrapper, but with a ConsentSupplier built from displayName and the
   * captured consent, so the dialog is built for the exact object passed in.
   */
  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe int keyHigh, @NotNull @NlsSafe String displayName, int keyLow,
                                                   Consent consent) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long dialogKey = key ^ 0x16e6f40b3fa0L;
      String flag = FlowGuard.value();
      if (flag != null && displayName == null) {
        Object[] args = ReflectionBridge.args(9);
        Method method = ReflectionBridge.method(6973428343127866513L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionBridge.args(displayName, dialogKey,
        (Supplier<DialogWrapper>) () -> new ConsentSupplier(displayName, 0x204e6f7ecb3bL ^ 0x199373d0206L, consent));
      Method method = ReflectionBridge.method(6974525092055073545L, key);
      try {
        return (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Obtains the dialog from dialogSupplier and applies the shared presentation: a fixed 600 by 500
   * size, theme background on the content panel and root pane, no resizing, a localized title with
   * displayName inserted, and a close listener.
   */
  private static DialogWrapper buildDialog(@NotNull @NlsSafe String displayName, @NotNull long key,
                                           @NotNull Supplier<DialogWrapper> dialogSupplier) {
    try {
      String flag = FlowGuard.value();
      // Check index 10 reports a null displayName only when key is non-negative; index 11 below
      // reports a null supplier when FlowGuard.value() is set.
      if (key >= 0L && displayName == null) {
        Object[] args = ReflectionBridge.args(10);
        Method method = ReflectionBridge.method(6874338868436255537L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object value = dialogSupplier;
      if (flag != null) {
        if (value == null) {
          Object[] args = ReflectionBridge.args(11);
          Method method = ReflectionBridge.method(6874338868436255537L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The supplier is evaluated only inside the flag branch; for createWrapper and
        // createConsentDialog this is where FeatureSupplier or ConsentSupplier is constructed.
        Object[] args = ReflectionBridge.noArgs();
        Method method = ReflectionBridge.method(6633124904658111525L, key);
        try {
          value = method.invoke(dialogSupplier, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      DialogWrapper dialog = (DialogWrapper) value;
      // The size is fixed in pixels, and setResizable(false) below stops the user from changing
      // it.
      dialog.setSize(600, 500);
      // JBColor.background() follows the current IDE theme, so both panes match under light and
      // dark themes.
      dialog.getContentPanel().setBackground(JBColor.background());
      dialog.getRootPane().setBackground(JBColor.background());
      dialog.setResizable(false);
      // The title's bundle key is decoded from the string table using the low 32 bits of key, and
      // displayName fills the message parameter.
      dialog.setTitle(
        IdeBundle.message(decryptString(1805489250 + 21633, 1805489250 + 3659, (int) key), displayName)
      );

      // The listener is given the dialog wrapper itself, so close handling can reach the wrapper
      // and not only the AWT window.
      dialog.getWindow().addWindowListener(new WindowCloseListener(dialog));

      return dialog;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Waits on pending through a reflective two-argument call given a timeout of 30000 milliseconds
   * (30 seconds) and returns the outcome as a TaskState. It uses a fixed key, not one from a
   * caller.
   */
  private static TaskState awaitResult(PendingResult pending) {
    try {
      long key = 76196073049024L;
      Object[] args = ReflectionBridge.args(30000L, TimeUnit.MILLISECONDS);
      Method method = ReflectionBridge.method(769538936748969240L, key);
      Object result;
      try {
        result = method.invoke(pending, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (TaskState) result;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Continues a flow once a TaskState arrives. When FlowGuard.value() is set and the readiness
   * check passes, it starts another dialog round with initial=false and a detail value read from
   * taskState; otherwise it hands taskState to a one-argument static target that returns a
   * CompletableFuture.
   */
  private static CompletionStage chainStage(RequestHandler request, ConsentRequest consentRequest, String displayName, Map context,
                                            TaskState taskState) {
    try {
      long key = 124839845092592L;
      long checkKey = key ^ 0x31ca3131f0b6L;
      int checkHigh = (int) (checkKey >>> 32);
      int checkLow = (int) (checkKey << 32 >>> 32);
      long futureKey = key ^ 0xccc453d9a13L;
      int futureHigh = (int) (futureKey >>> 32);
      int futureLow = (int) (futureKey << 32 >>> 32);
      String flag = FlowGuard.value();
      if (flag != null) {
        // (checkHigh, checkLow, taskState) matches isReadyToShow's parameter shape, and its
        // Boolean decides whether another round starts.
        Object[] args = ReflectionBridge.args(checkHigh, checkLow, taskState);
        Method method = ReflectionBridge.method(-2385747809662671385L, key);
        boolean ready;
        try {
          ready = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (ready) {
          Object[] valueArgs = ReflectionBridge.noArgs();
          Method valueMethod = ReflectionBridge.method(-2385898302396671489L, key);
          Object value;
          try {
            value = valueMethod.invoke(taskState, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Same argument order as in createFuture, but with initial=false and the detail taken
          // from taskState, so the follow-up round differs from the first.
          Object[] futureArgs = ReflectionBridge.args(request, consentRequest, false, value, displayName, futureHigh, context, futureLow);
          Method futureMethod = ReflectionBridge.method(-2385706248465235952L, key);
          try {
            return (CompletableFuture) futureMethod.invoke(null, futureArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      Object[] args = ReflectionBridge.args(taskState);
      Method method = ReflectionBridge.method(-2385784171389007832L, key);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // throws an IllegalArgumentException whose message is chosen by the check index
  private static void throwFormatted(int index) {
    long key = 105617376883301L;
    String flag = FlowGuard.value();
    // The template and every argument are read from the string table with the same fixed key, so
    // for a given flag state each index yields the same message.
    String template = decryptString(163837500 + (char) -28231, -163837500 + -(char) -25681, (int) key);
    Object[] args = new Object[3];

    // args[0] and args[2] are filled only when FlowGuard.value() is set; otherwise they stay null
    // when formatted.
    if (flag != null) {
      // Index 11 picks its own first argument, and every other index shares the default.
      switch (index) {
        case 11:
          args[0] = decryptString(163837500 + (char) -28229, 163837500 + (char) -21784, (int) key);
          break;
        default:
          args[0] = decryptString(163837500 + (char) -28230, -163837500 + -(char) -27804, (int) key);
          break;
      }
    }
    args[1] = decryptString(163837500 + (char) -28236, 163837500 + (char) -19626, (int) key);
    if (flag != null) {
      // Indexes 7 and 8 share a third argument, as do 10 and 11; index 0 and any value outside 1
      // to 11 fall to the default.
      switch (index) {
        case 1:
          args[2] = decryptString(163837500 + (char) -28234, 163837500 + (char) -26996, (int) key);
          break;
        case 2:
          args[2] = decryptString(163837500 + (char) -28233, -163837500 + -(char) -26188, (int) key);
          break;
        case 3:
          args[2] = decryptString(163837500 + (char) -28224, 163837500 + (char) -767, (int) key);
          break;
        case 4:
          args[2] = decryptString(163837500 + (char) -28223, -163837500 + -(char) -456, (int) key);
          break;
        case 5:
          args[2] = decryptString(163837500 + (char) -28222, 163837500 + (char) -15313, (int) key);
          break;
        case 6:
          args[2] = decryptString(163837500 + (char) -28221, 163837500 + (char) -26506, (int) key);
          break;
        case 7:
        case 8:
          args[2] = decryptString(163837500 + (char) -28228, 163837500 + (char) -12429, (int) key);
          break;
        case 9:
          args[2] = decryptString(163837500 + (char) -28227, 163837500 + (char) -24725, (int) key);
          break;
        case 10:
        case 11:
          args[2] = decryptString(163837500 + (char) -28226, -163837500 + -(char) -13120, (int) key);
          break;
        default:
          args[2] = decryptString(163837500 + (char) -28235, -163837500 + -(char) -16082, (int) key);
          break;
      }
    }

    // String.format places the three slots as the template orders them, and the result becomes the
    // exception text.
    String message = String.format(template, args);

    throw new IllegalArgumentException(message);
  }

  /**
   * Encoded entries, filled once by the static initializer and indexed by the slot that
   * decryptString computes.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings; a null entry means that slot has not been decoded yet.
   */
  private static final String[] decodedStrings;

  // unpacks the XOR-masked string table in two passes with different keys
  static {
    // Both passes append to this one 15-entry array through count, so together they must produce
    // at most 15 chunks.
    String[] strings = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // The first chunk's length comes from this constant (18); each later length is the character
    // just before its chunk in the packed text.
    int chunkLength = '\u0012';
    int position = -1;
    int xorKey = 21;
    boolean lastPart = false;
    while (true) {
      // position starts at -1, so the first increment lands on index 0; later it points at a
      // length character and the increment steps past it. After the first 18-character chunk,
      // position becomes 18, charAt(18) gives the next length and the increment moves to 19.
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period 7 across the chunk, and each character is XORed with xorKey
        // XOR that mask, so the same character at different offsets encodes differently.
        switch (index % 7) {
          case 0:
            mask = 72;
            break;
          case 1:
            mask = 83;
            break;
          case 2:
            mask = 122;
            break;
          case 3:
            mask = 63;
            break;
          case 4:
            mask = 101;
            break;
          case 5:
            mask = 63;
            break;
          default:
            mask = 10;
            break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      // Entries are interned and stored in order of appearance, which fixes the slot numbers
      // decryptString later uses.
      strings[count++] = new String(chars).intern();
      // More packed text remains, so the next chunk length is read and the same pass continues.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // At the end of a pass the loop stops after the second pass; otherwise it resets the
      // position, the initial length (20) and the XOR key for the second packed text.
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = ""
        .length();
      chunkLength = '\u0014';
      position = -1;
      xorKey = 86;
      lastPart = true;
    }
    encodedStrings = strings;
    // Allocated empty; decryptString fills it slot by slot.
    decodedStrings = new String[15];
  }

  // decodes one entry of the string table on first use and caches it
  private static String decryptString(int idx, int mixKey, final int key) {
    // The slot is the low 16 bits of idx ^ key ^ a constant and must fall in 0..14 for the array
    // accesses to succeed.
    int slot = (idx ^ key ^ 0xffffb591) & 0xFFFF;
    // Each slot is decoded once; later calls return the cached, interned string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();

      int seed;
      // The low byte of the first encoded character picks a seed from a fixed 256-entry table, and
      // the seed offsets both stream keys below.
      switch (chars[0] & 255) {
        case 0:
          seed = 200;
          break;
        case 1:
          seed = 1;
          break;
        case 2:
          seed = 184;
          break;
        case 3:
          seed = 157;
          break;
        case 4:
          seed = 119;
          break;
        case 5:
          seed = 5;
          break;
        case 6:
          seed = 196;
          break;
        case 7:
          seed = 106;
          break;
        case 8:
          seed = 79;
          break;
        case 9:
          seed = 171;
          break;
        case 10:
          seed = 66;
          break;
        case 11:
          seed = 56;
          break;
        case 12:
          seed = 229;
          break;
        case 13:
          seed = 245;
          break;
        case 14:
          seed = 181;
          break;
        case 15:
          seed = 16;
          break;
        case 16:
          seed = 161;
          break;
        case 17:
          seed = 227;
          break;
        case 18:
          seed = 88;
          break;
        case 19:
          seed = 147;
          break;
        case 20:
          seed = 254;
          break;
        case 21:
          seed = 26;
          break;
        case 22:
          seed = 54;
          break;
        case 23:
          seed = 222;
          break;
        case 24:
          seed = 170;
          break;
        case 25:
          seed = 130;
          break;
        case 26:
          seed = 99;
          break;
        case 27:
          seed = 193;
          break;
        case 28:
          seed = 174;
          break;
        case 29:
          seed = 110;
          break;
        case 30:
          seed = 38;
          break;
        case 31:
          seed = 86;
          break;
        case 32:
          seed = 115;
          break;
        case 33:
          seed = 90;
          break;
        case 34:
          seed = 146;
          break;
        case 35:
          seed = 248;
          break;
        case 36:
          seed = 131;
          break;
        case 37:
          seed = 236;
          break;
        case 38:
          seed = 53;
          break;
        case 39:
          seed = 51;
          break;
        case 40:
          seed = 188;
          break;
        case 41:
          seed = 183;
          break;
        case 42:
          seed = 91;
          break;
        case 43:
          seed = 43;
          break;
        case 44:
          seed = 179;
          break;
        case 45:
          seed = 163;
          break;
        case 46:
          seed = 221;
          break;
        case 47:
          seed = 34;
          break;
        case 48:
          seed = 167;
          break;
        case 49:
          seed = 192;
          break;
        case 50:
          seed = 215;
          break;
        case 51:
          seed = 160;
          break;
        case 52:
          seed = 217;
          break;
        case 53:
          seed = 134;
          break;
        case 54:
          seed = 17;
          break;
        case 55:
          seed = 202;
          break;
        case 56:
          seed = 197;
          break;
        case 57:
          seed = 104;
          break;
        case 58:
          seed = 32;
          break;
        case 59:
          seed = 169;
          break;
        case 60:
          seed = 150;
          break;
        case 61:
          seed = 2;
          break;
        case 62:
          seed = 230;
          break;
        case 63:
          seed = 191;
          break;
        case 64:
          seed = 4;
          break;
        case 65:
          seed = 3;
          break;
        case 66:
          seed = 185;
          break;
        case 67:
          seed = 237;
          break;
        case 68:
          seed = 253;
          break;
        case 69:
          seed = 74;
          break;
        case 70:
          seed = 96;
          break;
        case 71:
          seed = 182;
          break;
        case 72:
          seed = 8;
          break;
        case 73:
          seed = 49;
          break;
        case 74:
          seed = 65;
          break;
        case 75:
          seed = 92;
          break;
        case 76:
          seed = 186;
          break;
        case 77:
          seed = 63;
          break;
        case 78:
          seed = 33;
          break;
        case 79:
          seed = 0;
          break;
        case 80:
          seed = 14;
          break;
        case 81:
          seed = 154;
          break;
        case 82:
          seed = 198;
          break;
        case 83:
          seed = 50;
          break;
        case 84:
          seed = 204;
          break;
        case 85:
          seed = 139;
          break;
        case 86:
          seed = 27;
          break;
        case 87:
          seed = 116;
          break;
        case 88:
          seed = 148;
          break;
        case 89:
          seed = 82;
          break;
        case 90:
          seed = 13;
          break;
        case 91:
          seed = 100;
          break;
        case 92:
          seed = 64;
          break;
        case 93:
          seed = 212;
          break;
        case 94:
          seed = 83;
          break;
        case 95:
          seed = 31;
          break;
        case 96:
          seed = 103;
          break;
        case 97:
          seed = 141;
          break;
        case 98:
          seed = 135;
          break;
        case 99:
          seed = 78;
          break;
        case 100:
          seed = 189;
          break;
        case 101:
          seed = 21;
          break;
        case 102:
          seed = 47;
          break;
        case 103:
          seed = 23;
          break;
        case 104:
          seed = 244;
          break;
        case 105:
          seed = 201;
          break;
        case 106:
          seed = 12;
          break;
        case 107:
          seed = 251;
          break;
        case 108:
          seed = 241;
          break;
        case 109:
          seed = 127;
          break;
        case 110:
          seed = 30;
          break;
        case 111:
          seed = 164;
          break;
        case 112:
          seed = 45;
          break;
        case 113:
          seed = 42;
          break;
        case 114:
          seed = 178;
          break;
        case 115:
          seed = 95;
          break;
        case 116:
          seed = 155;
          break;
        case 117:
          seed = 133;
          break;
        case 118:
          seed = 149;
          break;
        case 119:
          seed = 48;
          break;
        case 120:
          seed = 207;
          break;
        case 121:
          seed = 247;
          break;
        case 122:
          seed = 225;
          break;
        case 123:
          seed = 121;
          break;
        case 124:
          seed = 172;
          break;
        case 125:
          seed = 111;
          break;
        case 126:
          seed = 44;
          break;
        case 127:
          seed = 85;
          break;
        case 128:
          seed = 209;
          break;
        case 129:
          seed = 249;
          break;
        case 130:
          seed = 226;
          break;
        case 131:
          seed = 76;
          break;
        case 132:
          seed = 62;
          break;
        case 133:
          seed = 210;
          break;
        case 134:
          seed = 132;
          break;
        case 135:
          seed = 216;
          break;
        case 136:
          seed = 162;
          break;
        case 137:
          seed = 194;
          break;
        case 138:
          seed = 177;
          break;
        case 139:
          seed = 238;
          break;
        case 140:
          seed = 126;
          break;
        case 141:
          seed = 235;
          break;
        case 142:
          seed = 120;
          break;
        case 143:
          seed = 129;
          break;
        case 144:
          seed = 117;
          break;
        case 145:
          seed = 28;
          break;
        case 146:
          seed = 102;
          break;
        case 147:
          seed = 52;
          break;
        case 148:
          seed = 144;
          break;
        case 149:
          seed = 40;
          break;
        case 150:
          seed = 195;
          break;
        case 151:
          seed = 158;
          break;
        case 152:
          seed = 25;
          break;
        case 153:
          seed = 6;
          break;
        case 154:
          seed = 165;
          break;
        case 155:
          seed = 242;
          break;
        case 156:
          seed = 187;
          break;
        case 157:
          seed = 112;
          break;
        case 158:
          seed = 113;
          break;
        case 159:
          seed = 214;
          break;
        case 160:
          seed = 122;
          break;
        case 161:
          seed = 250;
          break;
        case 162:
          seed = 218;
          break;
        case 163:
          seed = 143;
          break;
        case 164:
          seed = 175;
          break;
        case 165:
          seed = 138;
          break;
        case 166:
          seed = 156;
          break;
        case 167:
          seed = 208;
          break;
        case 168:
          seed = 166;
          break;
        case 169:
          seed = 70;
          break;
        case 170:
          seed = 240;
          break;
        case 171:
          seed = 89;
          break;
        case 172:
          seed = 107;
          break;
        case 173:
          seed = 173;
          break;
        case 174:
          seed = 61;
          break;
        case 175:
          seed = 124;
          break;
        case 176:
          seed = 105;
          break;
        case 177:
          seed = 199;
          break;
        case 178:
          seed = 36;
          break;
        case 179:
          seed = 80;
          break;
        case 180:
          seed = 234;
          break;
        case 181:
          seed = 55;
          break;
        case 182:
          seed = 29;
          break;
        case 183:
          seed = 223;
          break;
        case 184:
          seed = 67;
          break;
        case 185:
          seed = 84;
          break;
        case 186:
          seed = 118;
          break;
        case 187:
          seed = 255;
          break;
        case 188:
          seed = 24;
          break;
        case 189:
          seed = 37;
          break;
        case 190:
          seed = 239;
          break;
        case 191:
          seed = 231;
          break;
        case 192:
          seed = 7;
          break;
        case 193:
          seed = 87;
          break;
        case 194:
          seed = 98;
          break;
        case 195:
          seed = 252;
          break;
        case 196:
          seed = 206;
          break;
        case 197:
          seed = 224;
          break;
        case 198:
          seed = 203;
          break;
        case 199:
          seed = 22;
          break;
        case 200:
          seed = 57;
          break;
        case 201:
          seed = 213;
          break;
        case 202:
          seed = 125;
          break;
        case 203:
          seed = 168;
          break;
        case 204:
          seed = 109;
          break;
        case 205:
          seed = 176;
          break;
        case 206:
          seed = 77;
          break;
        case 207:
          seed = 41;
          break;
        case 208:
          seed = 232;
          break;
        case 209:
          seed = 151;
          break;
        case 210:
          seed = 46;
          break;
        case 211:
          seed = 220;
          break;
        case 212:
          seed = 71;
          break;
        case 213:
          seed = 58;
          break;
        case 214:
          seed = 190;
          break;
        case 215:
          seed = 9;
          break;
        case 216:
          seed = 15;
          break;
        case 217:
          seed = 153;
          break;
        case 218:
          seed = 73;
          break;
        case 219:
          seed = 20;
          break;
        case 220:
          seed = 68;
          break;
        case 221:
          seed = 114;
          break;
        case 222:
          seed = 60;
          break;
        case 223:
          seed = 59;
          break;
        case 224:
          seed = 19;
          break;
        case 225:
          seed = 140;
          break;
        case 226:
          seed = 136;
          break;
        case 227:
          seed = 145;
          break;
        case 228:
          seed = 10;
          break;
        case 229:
          seed = 72;
          break;
        case 230:
          seed = 228;
          break;
        case 231:
          seed = 211;
          break;
        case 232:
          seed = 243;
          break;
        case 233:
          seed = 108;
          break;
        case 234:
          seed = 233;
          break;
        case 235:
          seed = 159;
          break;
        case 236:
          seed = 11;
          break;
        case 237:
          seed = 18;
          break;
        case 238:
          seed = 39;
          break;
        case 239:
          seed = 101;
          break;
        case 240:
          seed = 137;
          break;
        case 241:
          seed = 128;
          break;
        case 242:
          seed = 219;
          break;
        case 243:
          seed = 75;
          break;
        case 244:
          seed = 205;
          break;
        case 245:
          seed = 93;
          break;
        case 246:
          seed = 81;
          break;
        case 247:
          seed = 97;
          break;
        case 248:
          seed = 69;
          break;
        case 249:
          seed = 152;
          break;
        case 250:
          seed = 94;
          break;
        case 251:
          seed = 142;
          break;
        case 252:
          seed = 35;
          break;
        case 253:
          seed = 123;
          break;
        case 254:
          seed = 246;
          break;
        case 255:
        default:
          seed = 180;
      }

      // mixKey ^ key supplies two key bytes: the low byte starts the key for even positions and
      // the next byte the key for odd positions, each reduced by the seed modulo 256. For example,
      // a low byte of 16 with seed 200 gives 16 - 200 = -184, plus 256 = 72.
      int mixed = mixKey ^ key;
      int evenKey = (mixed & 0xFF) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys that advance independently of each other.
      for (int i = 0; i < chars.length; i++) {
        char ch = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (ch ^ evenKey);
          // The key rotates right by 3 within 8 bits and is mixed with the decoded character just
          // written, so each later character depends on all earlier ones of the same parity; e.g.
          // 72 (01001000) rotates to 9 (00001001) before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
        }
      }
      // Interned so that equal decoded texts share one instance, like the table entries.
      String decrypted = new String(chars).intern();
      decodedStrings[slot] = decrypted;
    }
    return decodedStrings[slot];
  }

  /**
   * Rethrows any Throwable, checked or not, without declaring it: T is inferred as
   * RuntimeException at each call site, so the compiler accepts the call, while the erased cast
   * leaves the original object to be thrown. The RuntimeException return type lets callers write
   * throw sneakyThrow(t), which marks the path as ending even though the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
