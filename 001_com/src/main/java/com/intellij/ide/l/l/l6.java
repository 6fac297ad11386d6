/*
 * Runs a modal flow behind the ld entry method l as a chain of reflective calls. It obtains a
 * session object, builds a window for the provider, and asks the session whether it is active.
 * Depending on that answer and on the captured guard, it closes the window at once, shows an exit
 * dialog and hands its result to targets mapped from the provider's entries, or reads a selection
 * from the provider and may show an info dialog with text for it. Most steps take their Method
 * from v.d with a fixed id plus the caller's key, and their arguments from v.a. So one key must be
 * threaded through every helper for the lookups to line up. decryptString decodes and caches
 * strings from the tables built by the static initializer, and failures leave unchecked through
 * sneakyThrow.
 */
package com.intellij.ide.l.l;

import com.intellij.ide.coroutines.stats.c;
import com.intellij.l.k.l;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.v;

@Deprecated(since = "2024.3", forRemoval = true)
public class l6 implements ld {
  // Every reflective call is resolved by an id together with a key derived from the caller's key.
  @Override
  public void l(long key, p provider) {
    // The whole body sits in one try, so any Throwable, checked or not, leaves through sneakyThrow
    // without a throws clause.
    try {
      // Each step gets its own key by XORing the caller's key with a constant. Split keys are
      // passed as two ints that callees rebuild with (long) high << 32 | (long) low << 32 >>> 32.
      // The shift pair on the low half drops sign extension: low = -1 becomes 0xFFFFFFFFFFFFFFFF
      // as a long, 0xFFFFFFFF00000000 after << 32 and 0x00000000FFFFFFFF after >>> 32, so the
      // rebuilt key equals the original.
      long sessionKey = key ^ 0x75cc353f6bfaL;
      int sessionHigh = (int) (sessionKey >>> 32);
      int sessionLow = (int) (sessionKey << 32 >>> 32);
      long windowKey = key ^ 0x177b52b98975L;
      int windowHigh = (int) (windowKey >>> 32);
      int windowLow = (int) (windowKey << 32 >>> 32);
      long activeKey = key ^ 0x3c9ad426c950L;
      long closeKey = key ^ 0x859e2c85102L;
      long fallbackKey = key ^ 0x1a7bb89bc6eeL;
      long dialogKey = key ^ 0x44cb933b666cL;
      int dialogHigh = (int) (dialogKey >>> 32);
      int dialogLow = (int) (dialogKey << 32 >>> 32);
      long showKey = key ^ 0x57cde474dad9L;
      int showHigh = (int) (showKey >>> 32);
      int showLow = (int) (showKey << 32 >>> 32);
      long flagKey = key ^ 0x4572119a323cL;
      long resultKey = key ^ 0x147bcee9cbfeL;
      long selectionKey = key ^ 0x574b2438b723L;
      long confirmKey = key ^ 0x69774ac7293aL;
      long infoKey = key ^ 0x4f1cc8df18d6L;
      // guard is read once here. Every later guard == null test in this method uses this same
      // value, so one call follows one consistent set of branches.
      String[] guard = lQ.l();

      // The session comes from a static call (null target) that is given the split session key.
      Object[] args = v.a(sessionHigh, sessionLow);
      Method method = v.d(48581354827529277L, key);
      com.intellij.ide.l.z session;
      try {
        // InvocationTargetException is unwrapped so the invoked method's own exception propagates
        // instead of the reflection wrapper. The outer catch then rethrows it unchecked. The same
        // pattern follows every invoke in this class.
        session = (com.intellij.ide.l.z) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The arguments follow the parameter order of createWindow(int, int, p): high half, low
      // half, then provider.
      args = v.a(windowHigh, windowLow, provider);
      method = v.d(145126820522122345L, key);
      lW window;
      try {
        window = (lW) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = v.a(activeKey);
      method = v.d(22867789699893771L, key);
      boolean active;
      try {
        // The call is made on the session instance. The result is unboxed, so a null return would
        // end the flow with a NullPointerException.
        active = (Boolean) method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With guard null and an active session, the window is closed and the method returns without
      // showing any dialog.
      if (guard == null) {
        if (active) {
          args = v.a(closeKey);
          // The same id with closeKey is used at every point where the window is closed, so a
          // change to that lookup affects all close points alike.
          method = v.d(145340737109781241L, key);
          try {
            method.invoke(window, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        // Otherwise active is recomputed by a static call, and only a true answer here leads to
        // the exit dialog below.
        args = v.a(fallbackKey);
        method = v.d(172773891760019226L, key);
        try {
          active = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object selection;
      // Leaving this block by break skips the final read of the selection from the provider, so
      // selection keeps its current value.
      dialogFlow:
      {
        if (active) {
          // The arguments follow createExitDialog(int, p, int): high half, provider, low half.
          args = v.a(dialogHigh, provider, dialogLow);
          method = v.d(145270644639884793L, key);
          le dialog;
          try {
            dialog = (le) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = v.a(showHigh, showLow);
          method = v.d(145500308701688898L, key);
          try {
            // The dialog is shown by a call on the dialog itself, using the split show key.
            method.invoke(dialog, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = v.a(provider, flagKey);
          method = v.d(145384896837445244L, key);
          int state;
          try {
            // The flag uses the argument order of isEnabled(p, long). The Boolean is turned into 1
            // or 0 so the same int can later hold the dialog's exit code.
            state = ((Boolean) method.invoke(null, args)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // resultArgs starts as guard and is replaced by an array holding resultKey only if the
          // lookup block runs to its end.
          Object[] resultArgs = guard;
          resultLookup:
          {
            // With guard null, a true flag returns at once. A negative key leaves the block with
            // resultArgs still equal to guard. Any other case replaces state with the dialog's
            // exit code.
            if (guard == null) {
              if (state != 0) {
                return;
              }
              if (key < 0L) {
                break resultLookup;
              }
              // The exit code is only read on this path, after the dialog has been shown above.
              state = dialog.getExitCode();
            }
            // Exit code 3 ends the flow without further work
            if (state == 3) {
              return;
            }
            // Reached when guard is non-null or when the exit code is not 3. The result call is
            // then made with resultKey as its argument.
            resultArgs = v.a(resultKey);
          }
          method = v.d(145633957887979989L, key);
          H result;
          try {
            // The result is read from the dialog instance. Its argument array is resultArgs, which
            // is guard when the lookup block was left early.
            result = (H) method.invoke(dialog, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // selection starts as guard. On the guard-null path it is null, which decides the return
          // further below for a positive key.
          selection = guard;
          // Forwarding the result and closing the window happen only for a non-negative key on the
          // guard-null path.
          if (key >= 0L && guard == null) {
            if (result != null) {
              args = v.a(selectionKey);
              method = v.d(270361580838539346L, key);
              Object current;
              try {
                // The provider's current value is read with the same id and selectionKey that the
                // final selection read uses.
                current = method.invoke(provider, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = v.a(current);
              method = v.d(256547858397048846L, key);
              Object stream;
              try {
                // A static call turns the current value into the object that the mapping and
                // consuming functions below are applied to.
                stream = method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Each entry is mapped to a Y by a call on the window with the entry as argument.
              args = v.a((Function<com.intellij.ide.l.o, Y>) entry -> {
                try {
                  // The lambda uses its own fixed key, so its lookup does not depend on the key
                  // passed to l.
                  long lambdaKey = 110964643163551L;
                  Object[] lambdaArgs = v.a(lambdaKey ^ 0x40343d6782dL, entry);
                  Method lambdaMethod = v.d(7945160914055196646L, lambdaKey);
                  try {
                    return (Y) lambdaMethod.invoke(window, lambdaArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable thrown) {
                  // Function.apply cannot declare checked exceptions, so failures pass through
                  // sneakyThrow.
                  throw sneakyThrow(thrown);
                }
              });
              method = v.d(256477073963839051L, key);
              Object mapped;
              try {
                mapped = method.invoke(stream, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = v.a((Consumer<Y>) target -> {
                try {
                  long lambdaKey = 122157199421349L;
                  // Each mapped target receives the dialog result together with a key derived from
                  // the lambda's own fixed key.
                  Object[] lambdaArgs = v.a(result, lambdaKey ^ 0x6cb47da6d619L);
                  Method lambdaMethod = v.d(7816060572007242432L, lambdaKey);
                  try {
                    lambdaMethod.invoke(target, lambdaArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
                }
              });
              method = v.d(256637553327090727L, key);
              try {
                // The Consumer is applied through the mapped object, which hands result to every Y
                // that the window produced.
                method.invoke(mapped, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // The window is closed whether or not a result was forwarded.
            args = v.a(closeKey);
            method = v.d(145340737109781241L, key);
            try {
              method.invoke(window, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // For a key of zero or below, the block is left without reading a selection from the
          // provider.
          if (key <= 0L) {
            break dialogFlow;
          }
          // For a positive key, a null selection ends the method here. This is always the case
          // after the guard-null dialog path, since selection was set from a null guard.
          if (selection == null) {
            return;
          }
        }
        // Reached when the session was not active, or after the dialog path with a positive key
        // and a non-null selection. The selection is then read from the provider.
        args = v.a(selectionKey);
        method = v.d(270361580838539346L, key);
        try {
          selection = method.invoke(provider, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // The cast fails with ClassCastException if the provider returned another type. A null
      // selection passes through unchanged.
      com.intellij.ide.l.o selected = (com.intellij.ide.l.o) selection;
      args = v.a(provider, flagKey);
      method = v.d(145384896837445244L, key);
      boolean decision;
      try {
        // The flag is queried again with the same arguments as before the result lookup, because
        // the provider's state may differ by now.
        decision = (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      infoFlow:
      {
        // With guard null, a true flag skips the info dialog. A false flag asks the confirm call
        // instead, and its answer decides. With a non-null guard, the flag alone decides.
        if (guard == null) {
          if (decision) {
            break infoFlow;
          }
          args = v.a(confirmKey, selected);
          method = v.d(172743394266427379L, key);
          Boolean answer;
          try {
            // The confirm call receives the selected entry. A null answer would fail when it is
            // unboxed into decision.
            answer = (Boolean) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          decision = answer;
        }
        if (decision) {
          args = v.a(selected);
          method = v.d(282150192174399031L, key);
          String text;
          try {
            // The text for the info dialog is asked from the provider for the selected entry.
            text = (String) method.invoke(provider, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The info dialog is built with infoKey and the text, and shown right away.
          new lV(infoKey, text).show();
        }
      }
      args = v.a(closeKey);
      method = v.d(145340737109781241L, key);
      try {
        // Closing the window is the last step on the selection path. The return sits inside the
        // try so that only the invoke's own exception is unwrapped.
        method.invoke(window, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reduces the provider's entries to one boolean through a stream-like chain. First the entries
   * are read from the provider and turned into a stream object. Each entry is mapped to an f by
   * the provider, each f to an l, and each l to a Boolean. The same id is used for all three
   * mapping steps, so the same method is applied each time with a different function.
   */
  private static boolean isEnabled(p provider, long key) {
    try {
      Object[] args = v.a(key ^ 0x123935a2851fL);
      Method method = v.d(3601966140664930926L, key);
      Object source;
      try {
        source = method.invoke(provider, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = v.a(source);
      method = v.d(3581265059638051378L, key);
      Object stream;
      try {
        stream = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The provider maps each entry; the entry comes before the key here, unlike the other
      // lambdas in this class.
      args = v.a((Function<com.intellij.ide.l.o, com.intellij.ide.l.f>) entry -> {
        try {
          long lambdaKey = 8492515305255L;
          Object[] lambdaArgs = v.a(entry, lambdaKey ^ 0x7a820ff767aaL);
          Method lambdaMethod = v.d(-6540060699461829071L, lambdaKey);
          try {
            return (com.intellij.ide.l.f) lambdaMethod.invoke(provider, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      method = v.d(3581335837360479351L, key);
      Object entries;
      try {
        entries = method.invoke(stream, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = v.a((Function<com.intellij.ide.l.f, l>) feature -> {
        try {
          long lambdaKey = 76005450860518L;
          Object[] lambdaArgs = v.a(lambdaKey ^ 0x68476a895959L);
          Method lambdaMethod = v.d(5088957554680518024L, lambdaKey);
          try {
            return (l) lambdaMethod.invoke(feature, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      method = v.d(3581335837360479351L, key);
      Object values;
      try {
        values = method.invoke(entries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = v.a((Function<l, Boolean>) value -> {
        try {
          long lambdaKey = 63575024789594L;
          long valueKey = lambdaKey ^ 0x3c7eb5518d0L;
          // Each evaluation reads guard again. When it is null, the value's Boolean is negated
          // before it is returned.
          String[] guard = lQ.l();
          boolean result;
          try {
            Object[] lambdaArgs = v.a(valueKey);
            Method lambdaMethod = v.d(-1648051371178971997L, lambdaKey);
            try {
              result = (Boolean) lambdaMethod.invoke(value, lambdaArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (guard == null) {
              result = !result;
            }
          } catch (IllegalStateException e) {
            // unwrap hands back the same exception, so it is rethrown unchanged.
            throw unwrap(e);
          }
          return result;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      method = v.d(3581335837360479351L, key);
      Object matches;
      try {
        matches = method.invoke(values, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = v.a(Boolean.valueOf(false));
      // The last call receives Boolean false, and its result is returned as the method's answer.
      // If that result is null, unboxing it throws.
      method = v.d(3528559970226213162L, key);
      Object found;
      try {
        found = method.invoke(matches, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) found;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static le createExitDialog(int keyHigh, p provider, int keyLow) {
    // The key is rebuilt from its halves and XORed with a constant before it is handed to the
    // dialog. pack runs first so that getSize reflects the laid-out size.
    final le dialog = new le(provider, ((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x437314a3c474L);
    dialog.pack();

    // Modify the dialog
    final Dimension size = dialog.getSize();
    // Only the width gets a floor of 670, and that value is not scaled: a packed width of 500
    // becomes 670, while 900 stays 900. The height stays as packed.
    dialog.setSize( Math.max(size.width, 670), size.height);
    // The dialog is set modal and made non-resizable before it is returned, so whoever shows it
    // gets a fixed-size modal dialog.
    dialog.setModal(true);
    dialog.setResizable(false);

    return dialog;
  }

  @NotNull
  private static lW createWindow(int keyHigh, int keyLow, p provider) {
    try {
      // The two halves are joined back into the caller's key, which then feeds the window key, the
      // title key and every lookup in this method.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long windowKey = key ^ 0x2e81b4528027L;
      long titleKey = key ^ 0x47e1cf52e6fcL;
      int titleHigh = (int) (titleKey >>> 32);
      int titleLow = (int) (titleKey << 32 >>> 32);
      final lW dialog = new lW(provider, windowKey);
      dialog.setModal(true);
      String[] guard = lQ.l();

      // The title comes from a static call given the split title key, a decoded string and an
      // empty trailing argument array.
      Object[] args = v.a(titleHigh, titleLow, decryptString(2012317710 + 29046, 2012317710 + 8707, (int) key),
        new Object[0]);
      Method method = v.d(-8518163605954739995L, key);
      String title;
      try {
        title = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      dialog.setTitle(title);

      // pack lays out the window before its preferred size is read and raised.
      dialog.pack();

      // Modify the dialog
      final Dimension size = dialog.getPreferredSize();
      lW result;
      int width;
      try {
        // Each side is raised to a scaled floor. At scale 1.0, a preferred size of 700 by 600
        // becomes 800 by 600, and 900 by 500 becomes 900 by 540.
        size.width = Math.max(JBUI.scale(800), size.width);
        size.height = Math.max(JBUI.scale(540), size.height);
        result = dialog;
        // A low key half of zero or below returns the window before any size is set, so it keeps
        // its packed size.
        if (keyLow <= 0) {
          return result;
        }
        width = size.width;
        // With guard null, the window gets the raised size and a minimum of 800 by 540. It is then
        // returned, since result is non-null here.
        if (guard == null) {
          result.setSize(width, size.height);
          dialog.getWindow().setMinimumSize(new JBDimension(800, 540));
          result = dialog;
          if (result != null) {
            return result;
          }
          width = 0;
        }
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
      // Reached only with a non-null guard. A static call receives the raised width before the
      // window is returned.
      args = v.a(width);
      method = v.d(-8397297422770180710L, key);
      try {
        method.invoke(null, args);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nls
  @NotNull
  static String readString(long key, p provider) {
    try {
      long textKey = key ^ 0x2901faaf4ddL;
      int textHigh = (int) (textKey >>> 32);
      int textLow = (int) (textKey << 32 >>> 32);
      try {
        Object[] args = v.a(provider, textHigh, textLow);
        Method method = v.d(-5536130876641773373L, key);
        String result;
        try {
          result = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // For a non-negative key, a null text triggers a further static call with the code 1. If
        // that call returns normally, the null is still returned.
        if (key >= 0L && result == null) {
          args = v.a(1);
          method = v.d(-5579236654326033282L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a two-button message dialog with four texts and reports whether the user picked the
   * exit button.
   */
  private static boolean confirmProductExit(int keyHigh, Component parent, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      // All four texts come from the same lookup id and the same split key. Only the decoded
      // string passed with them differs.
      long textKey = key ^ 0x6005f54de425L;
      int textHigh = (int) (textKey >>> 32);
      int textLow = (int) (textKey << 32 >>> 32);

      // Get strings to display on the dialog
      final String productName = ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] args = v.a(textHigh, textLow,
        decryptString(1307554320 - (char) -18764, 1307554320 - (char) -127, (int) key), new Object[0]);
      Method method = v.d(-8426163774486527428L, key);
      final String message;
      try {
        message = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = v.a(textHigh, textLow,
        decryptString(1307554320 - (char) -18767, -1307423250 + -(char) -1259, (int) key), new Object[]{});
      method = v.d(-8426163774486527428L, key);
      final String exitCpText;
      try {
        exitCpText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = v.a(textHigh, textLow,
        decryptString(1307554320 - (char) -18766, -1307554320 - -(char) -13393, (int) key), new Object[0]);
      method = v.d(-8426163774486527428L, key);
      final String productExitText;
      try {
        productExitText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = v.a(textHigh, textLow,
        decryptString(1307554320 - (char) -18761, 1307423250 + (char) -6480, (int) key), new Object[0]);
      method = v.d(-8426163774486527428L, key);
      final String cancelText;
      try {
        cancelText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Display the dialog
      final MessageDialogBuilder.Message msg = new MessageDialogBuilder.Message(exitCpText, message);
      // Buttons are listed as cancel, then exit. show returns the chosen button's text, so the
      // method returns true only when it equals productExitText. A null from show gives false.
      return productExitText.equals(
        msg.buttons(new String[]{cancelText, productExitText}).show(null, parent)
      );
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Makes a single static call with a derived key and the provider, and returns nothing.
   */
  static void disposeSession(p provider, long key) {
    try {
      Object[] args = v.a(key ^ 0x69704a926f3fL, provider);
      Method method = v.d(2821429552601086031L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Like disposeSession, but with its own derived key and lookup id.
   */
  static void initSession(long key, p provider) {
    try {
      Object[] args = v.a(key ^ 0x5064dc1faaf4L, provider);
      Method method = v.d(-2641775851669074595L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always throws IllegalStateException. The message is built from a decoded format, a decoded
   * first argument and a second argument chosen by errorCode.
   */
  private static void throwError(int errorCode) {
    long key = 95334286533761L;
    String[] guard = lQ.l();
    String format = decryptString(-1102560840 - -(char) -27659, -1102560840 - -(char) -29532, (int) key);
    final Object[] args = new Object[2];
    args[0] = decryptString(-1102560840 - -(char) -27658, -1102560840 - -17329, (int) key);
    // With a non-null guard, args[1] stays null, and String.format renders it as the text null.
    if (guard == null) {
      // Code 1 selects its own decoded text; every other code shares the default text.
      switch (errorCode) {
        case 1:
          args[1] = decryptString(-1102560840 - -(char) -27672, -1102560840 - -(char) -20021, (int) key);
          break;
        default:
          args[1] = decryptString(-1102560840 - -(char) -27657, 1102560840 - (char) -16901, (int) key);
      }
    }
    final String errorMessage = String.format(format, args);
    throw new IllegalStateException(errorMessage);
  }

  /**
   * Returns the c produced by a static call that gets the provider and a derived key.
   */
  static c resolveHandler(p provider, long key) {
    try {
      Object[] args = v.a(provider, key ^ 0x3c5977af3a8dL);
      Method method = v.d(-9097512862668597172L, key);
      try {
        return (c) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged; callers throw the result themselves.
   */
  private static IllegalStateException unwrap(IllegalStateException se) {
    return se;
  }

  /**
   * Decodes one string at most once and then serves it from decodedStrings. Its index comes from
   * the low 16 bits of id ^ key ^ 28969. Since both tables hold 9 entries, callers must pass id
   * and key values that give an index from 0 to 8; any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  private static String decryptString(int id, int seed, int key) {
    int index = (id ^ key ^ 28969) & 65535;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift = 91;
      // The low byte of the first encoded char picks the starting shift. Values that no case
      // lists, which here is only 255, keep the default of 91.
      switch (chars[0] & 255) {
        case 0:
          shift = 115;
          break;
        case 1:
          shift = 229;
          break;
        case 2:
          shift = 107;
          break;
        case 3:
          shift = 209;
          break;
        case 4:
          shift = 132;
          break;
        case 5:
          shift = 75;
          break;
        case 6:
          shift = 103;
          break;
        case 7:
          shift = 78;
          break;
        case 8:
          shift = 242;
          break;
        case 9:
          shift = 88;
          break;
        case 10:
          shift = 221;
          break;
        case 11:
          shift = 237;
          break;
        case 12:
          shift = 80;
          break;
        case 13:
          shift = 163;
          break;
        case 14:
          shift = 70;
          break;
        case 15:
          shift = 35;
          break;
        case 16:
          shift = 104;
          break;
        case 17:
          shift = 228;
          break;
        case 18:
          shift = 166;
          break;
        case 19:
          shift = 220;
          break;
        case 20:
          shift = 71;
          break;
        case 21:
          shift = 60;
          break;
        case 22:
          shift = 140;
          break;
        case 23:
          shift = 165;
          break;
        case 24:
          shift = 77;
          break;
        case 25:
          shift = 5;
          break;
        case 26:
          shift = 23;
          break;
        case 27:
          shift = 200;
          break;
        case 28:
          shift = 22;
          break;
        case 29:
          shift = 55;
          break;
        case 30:
          shift = 38;
          break;
        case 31:
          shift = 56;
          break;
        case 32:
          shift = 14;
          break;
        case 33:
          shift = 139;
          break;
        case 34:
          shift = 136;
          break;
        case 35:
          shift = 52;
          break;
        case 36:
          shift = 201;
          break;
        case 37:
          shift = 18;
          break;
        case 38:
          shift = 96;
          break;
        case 39:
          shift = 85;
          break;
        case 40:
          shift = 121;
          break;
        case 41:
          shift = 131;
          break;
        case 42:
          shift = 232;
          break;
        case 43:
          shift = 59;
          break;
        case 44:
          shift = 15;
          break;
        case 45:
          shift = 16;
          break;
        case 46:
          shift = 160;
          break;
        case 47:
          shift = 183;
          break;
        case 48:
          shift = 68;
          break;
        case 49:
          shift = 249;
          break;
        case 50:
          shift = 125;
          break;
        case 51:
          shift = 39;
          break;
        case 52:
          shift = 7;
          break;
        case 53:
          shift = 223;
          break;
        case 54:
          shift = 110;
          break;
        case 55:
          shift = 63;
          break;
        case 56:
          shift = 141;
          break;
        case 57:
          shift = 215;
          break;
        case 58:
          shift = 210;
          break;
        case 59:
          shift = 106;
          break;
        case 60:
          shift = 27;
          break;
        case 61:
          shift = 49;
          break;
        case 62:
          shift = 47;
          break;
        case 63:
          shift = 193;
          break;
        case 64:
          shift = 108;
          break;
        case 65:
          shift = 211;
          break;
        case 66:
          shift = 197;
          break;
        case 67:
          shift = 44;
          break;
        case 68:
          shift = 82;
          break;
        case 69:
          shift = 113;
          break;
        case 70:
          shift = 36;
          break;
        case 71:
          shift = 204;
          break;
        case 72:
          shift = 89;
          break;
        case 73:
          shift = 28;
          break;
        case 74:
          shift = 102;
          break;
        case 75:
          shift = 172;
          break;
        case 76:
          shift = 94;
          break;
        case 77:
          shift = 19;
          break;
        case 78:
          shift = 12;
          break;
        case 79:
          shift = 126;
          break;
        case 80:
          shift = 0;
          break;
        case 81:
          shift = 143;
          break;
        case 82:
          shift = 37;
          break;
        case 83:
          shift = 169;
          break;
        case 84:
          shift = 124;
          break;
        case 85:
          shift = 62;
          break;
        case 86:
          shift = 128;
          break;
        case 87:
          shift = 194;
          break;
        case 88:
          shift = 86;
          break;
        case 89:
          shift = 253;
          break;
        case 90:
          shift = 227;
          break;
        case 91:
          shift = 144;
          break;
        case 92:
          shift = 185;
          break;
        case 93:
          shift = 40;
          break;
        case 94:
          shift = 234;
          break;
        case 95:
          shift = 146;
          break;
        case 96:
          shift = 196;
          break;
        case 97:
          shift = 87;
          break;
        case 98:
          shift = 231;
          break;
        case 99:
          shift = 198;
          break;
        case 100:
          shift = 184;
          break;
        case 101:
          shift = 92;
          break;
        case 102:
          shift = 3;
          break;
        case 103:
          shift = 6;
          break;
        case 104:
          shift = 214;
          break;
        case 105:
          shift = 133;
          break;
        case 106:
          shift = 190;
          break;
        case 107:
          shift = 79;
          break;
        case 108:
          shift = 182;
          break;
        case 109:
          shift = 123;
          break;
        case 110:
          shift = 251;
          break;
        case 111:
          shift = 64;
          break;
        case 112:
          shift = 74;
          break;
        case 113:
          shift = 24;
          break;
        case 114:
          shift = 137;
          break;
        case 115:
          shift = 118;
          break;
        case 116:
          shift = 235;
          break;
        case 117:
          shift = 178;
          break;
        case 118:
          shift = 226;
          break;
        case 119:
          shift = 46;
          break;
        case 120:
          shift = 236;
          break;
        case 121:
          shift = 45;
          break;
        case 122:
          shift = 155;
          break;
        case 123:
          shift = 224;
          break;
        case 124:
          shift = 216;
          break;
        case 125:
          shift = 187;
          break;
        case 126:
          shift = 213;
          break;
        case 127:
          shift = 181;
          break;
        case 128:
          shift = 245;
          break;
        case 129:
          shift = 202;
          break;
        case 130:
          shift = 57;
          break;
        case 131:
          shift = 159;
          break;
        case 132:
          shift = 1;
          break;
        case 133:
          shift = 66;
          break;
        case 134:
          shift = 32;
          break;
        case 135:
          shift = 255;
          break;
        case 136:
          shift = 34;
          break;
        case 137:
          shift = 17;
          break;
        case 138:
          shift = 164;
          break;
        case 139:
          shift = 207;
          break;
        case 140:
          shift = 206;
          break;
        case 141:
          shift = 192;
          break;
        case 142:
          shift = 247;
          break;
        case 143:
          shift = 176;
          break;
        case 144:
          shift = 199;
          break;
        case 145:
          shift = 51;
          break;
        case 146:
          shift = 156;
          break;
        case 147:
          shift = 100;
          break;
        case 148:
          shift = 58;
          break;
        case 149:
          shift = 205;
          break;
        case 150:
          shift = 73;
          break;
        case 151:
          shift = 157;
          break;
        case 152:
          shift = 29;
          break;
        case 153:
          shift = 225;
          break;
        case 154:
          shift = 244;
          break;
        case 155:
          shift = 127;
          break;
        case 156:
          shift = 130;
          break;
        case 157:
          shift = 21;
          break;
        case 158:
          shift = 2;
          break;
        case 159:
          shift = 81;
          break;
        case 160:
          shift = 195;
          break;
        case 161:
          shift = 98;
          break;
        case 162:
          shift = 191;
          break;
        case 163:
          shift = 208;
          break;
        case 164:
          shift = 153;
          break;
        case 165:
          shift = 42;
          break;
        case 166:
          shift = 168;
          break;
        case 167:
          shift = 147;
          break;
        case 168:
          shift = 20;
          break;
        case 169:
          shift = 93;
          break;
        case 170:
          shift = 254;
          break;
        case 171:
          shift = 167;
          break;
        case 172:
          shift = 177;
          break;
        case 173:
          shift = 151;
          break;
        case 174:
          shift = 148;
          break;
        case 175:
          shift = 241;
          break;
        case 176:
          shift = 4;
          break;
        case 177:
          shift = 219;
          break;
        case 178:
          shift = 117;
          break;
        case 179:
          shift = 174;
          break;
        case 180:
          shift = 11;
          break;
        case 181:
          shift = 112;
          break;
        case 182:
          shift = 150;
          break;
        case 183:
          shift = 30;
          break;
        case 184:
          shift = 188;
          break;
        case 185:
          shift = 13;
          break;
        case 186:
          shift = 25;
          break;
        case 187:
          shift = 250;
          break;
        case 188:
          shift = 61;
          break;
        case 189:
          shift = 230;
          break;
        case 190:
          shift = 238;
          break;
        case 191:
          shift = 135;
          break;
        case 192:
          shift = 31;
          break;
        case 193:
          shift = 122;
          break;
        case 194:
          shift = 76;
          break;
        case 195:
          shift = 189;
          break;
        case 196:
          shift = 248;
          break;
        case 197:
          shift = 99;
          break;
        case 198:
          shift = 33;
          break;
        case 199:
          shift = 83;
          break;
        case 200:
          shift = 105;
          break;
        case 201:
          shift = 114;
          break;
        case 202:
          shift = 246;
          break;
        case 203:
          shift = 243;
          break;
        case 204:
          shift = 240;
          break;
        case 205:
          shift = 90;
          break;
        case 206:
          shift = 116;
          break;
        case 207:
          shift = 111;
          break;
        case 208:
          shift = 65;
          break;
        case 209:
          shift = 26;
          break;
        case 210:
          shift = 120;
          break;
        case 211:
          shift = 179;
          break;
        case 212:
          shift = 97;
          break;
        case 213:
          shift = 239;
          break;
        case 214:
          shift = 101;
          break;
        case 215:
          shift = 43;
          break;
        case 216:
          shift = 134;
          break;
        case 217:
          shift = 67;
          break;
        case 218:
          shift = 149;
          break;
        case 219:
          shift = 252;
          break;
        case 220:
          shift = 217;
          break;
        case 221:
          shift = 72;
          break;
        case 222:
          shift = 145;
          break;
        case 223:
          shift = 10;
          break;
        case 224:
          shift = 95;
          break;
        case 225:
          shift = 119;
          break;
        case 226:
          shift = 129;
          break;
        case 227:
          shift = 161;
          break;
        case 228:
          shift = 186;
          break;
        case 229:
          shift = 69;
          break;
        case 230:
          shift = 9;
          break;
        case 231:
          shift = 54;
          break;
        case 232:
          shift = 218;
          break;
        case 233:
          shift = 212;
          break;
        case 234:
          shift = 142;
          break;
        case 235:
          shift = 222;
          break;
        case 236:
          shift = 8;
          break;
        case 237:
          shift = 138;
          break;
        case 238:
          shift = 48;
          break;
        case 239:
          shift = 158;
          break;
        case 240:
          shift = 84;
          break;
        case 241:
          shift = 154;
          break;
        case 242:
          shift = 203;
          break;
        case 243:
          shift = 173;
          break;
        case 244:
          shift = 53;
          break;
        case 245:
          shift = 175;
          break;
        case 246:
          shift = 170;
          break;
        case 247:
          shift = 50;
          break;
        case 248:
          shift = 233;
          break;
        case 249:
          shift = 152;
          break;
        case 250:
          shift = 41;
          break;
        case 251:
          shift = 162;
          break;
        case 252:
          shift = 171;
          break;
        case 253:
          shift = 109;
          break;
        case 254:
          shift = 180;
          break;
      }
      // The even mask starts from the low byte of seed ^ key and the odd mask from its second
      // byte. Each subtracts shift modulo 256: a base of 10 with shift 91 gives -81, which becomes
      // 175.
      int evenBase = (seed ^ key) & 255;
      int evenMask = evenBase - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddBase = ((seed ^ key) & 65535) >>> 8;
      int oddMask = oddBase - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even and odd positions each use their own rolling mask
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          // After the XOR, the mask is rotated right by 3 within 8 bits and combined with the
          // decoded char. From mask 1, the rotation gives 32, and decoding 'A' (65) then gives 32
          // ^ 65 = 97. Each mask therefore depends on every decoded char before it in its lane.
          chars[position] = (char) (chars[position] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 255;
        } else {
          chars[position] = (char) (chars[position] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 255;
        }
      }
      // Interning makes equal decoded strings share one instance before the result is cached.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Filled once by the static initializer with the encoded strings of both packed tables, in
   * order.
   */
  private static final String[] encodedStrings;

  /**
   * Cache parallel to encodedStrings with the same length. A null slot means that string has not
   * been decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    // The two packed tables together may hold at most 9 chunks, or strings overflows.
    String[] strings = new String[9];
    int count = 0;
    // The first chunk starts at position 0 with the length held in chunkLength. Each later chunk
    // is preceded by one char giving its length. offset starts at -1 because every pass increments
    // it before slicing: with a first length of 21, the chunk spans 0 to 20, char 21 holds the
    // next length L, and the next chunk spans 22 to 21 + L.
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u0015';
    int offset = -1;
    outer:
    while (true) {
      int seed = 120;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int table = -1;
      while (true) {
        int currentTable = table;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int mask = seed;
        // Chunks of one char or less skip the first completion check, so their first char is still
        // decoded before the length is tested.
        boolean checkDone = charCount > 1;
        while (true) {
          if (checkDone) {
            if (charCount <= position) {
              String value = new String(chars).intern();
              // table is -1 while the first packed table is read. When it runs out, the code
              // switches to the second table with seed 29 and table 0. Running out of the second
              // table stores both arrays and ends the loop.
              switch (currentTable) {
                case 0:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encodedStrings = strings;
                  decodedStrings = new String[9];
                  break outer;
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  // Switch over to the second packed table
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0013';
                  offset = -1;
                  break;
              }
              seed = 29;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              table = 0;
              break;
            }
            checkDone = false;
            continue;
          }
          int index = position;
          while (true) {
            int salt;
            // Each char is XORed with the seed mixed with a salt that repeats every 7 positions,
            // so positions 0 and 7 use the same salt.
            switch (position % 7) {
              case 0:
                salt = 85;
                break;
              case 1:
                salt = 124;
                break;
              case 2:
                salt = 51;
                break;
              case 3:
                salt = 20;
                break;
              case 4:
                salt = 80;
                break;
              case 5:
                salt = 91;
                break;
              default:
                salt = 30;
                break;
            }
            chars[index] = (char) (chars[index] ^ (mask ^ salt));
            position++;
            // The seed used here is never zero, so each pass decodes exactly one char and then
            // goes back to the completion check.
            if (mask != 0) {
              checkDone = true;
              break;
            }
            index = mask;
          }
        }
      }
    }
  }

  /**
   * T is inferred as RuntimeException at each call site, so checked Throwables pass without being
   * declared. The method never returns normally. Its return type only lets callers write throw
   * sneakyThrow(...) so that the compiler treats the path as ended.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
