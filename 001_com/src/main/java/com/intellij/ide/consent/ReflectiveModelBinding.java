/*
 * Routes each public operation through ReflectionBridge. A numeric id and a per-call long key pick
 * the field or method, ReflectionBridge.args packs the arguments, and Method.invoke runs the call.
 * Long keys cross method boundaries split into two ints, and the receiving side rebuilds them.
 * Message text comes from IdeBundle, using resource keys that decode produces from a string table
 * built in the static initializer. CardKind.marker() decides which branches run in describe,
 * propagate, updateName and activate, and updateName and activate cancel an unfinished Future held
 * in a field before going on. The reflective methods wrap their bodies in catch-all blocks that
 * hand the throwable to rethrow.
 */
package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.api.CacheItem;
import com.intellij.ide.remote.cache.CacheException;
import com.intellij.ide.cache.TaskState;
import com.intellij.ide.cache.TicketHolder;
import com.intellij.ide.remote.cache.UpdateTask;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends ModelBinding and overrides bind, isVisible, activate and fireListeners; the methods
 * below reach their state only through ReflectionBridge ids, never by field name.
 */
public class ReflectiveModelBinding extends ModelBinding {
  private final @NotNull TicketHolder<CacheItem> container;
  private final boolean shared;
  private final @Nullable String label;
  private boolean started;
  private Future<?> pending;
  /**
   * Holds the 18 strings produced by the static initializer; decode reads it by index and never
   * writes it.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: a slot stays null until decode first transforms the
   * matching entry, and from then on the interned result is reused.
   */
  private static final String[] decodedStrings;

  static {
    // Results are stored in order, and count is the next free slot, so the table fills in the
    // order the chunks appear.
    String[] decrypted = new String[18];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // Each later chunk is preceded by its length as a char, while the first chunk's length is the
    // literal '$', which is 36; position starts at -1 because it is incremented before each
    // substring, which also steps over the length char.
    char chunkLength = '$';
    int position = -1;
    outer:
    while (true) {
      // Key 35 applies to the first packed string; after the switch to the second string, the
      // bottom of the inner loop sets the key to 124.
      int key = 35;
      position++;
      // chunkLength is a char, so it widens to its numeric code when added to position to bound
      // the slice.
      String chunk = packed.substring(position, position + chunkLength);
      // Stage -1 marks the first packed string, handled by the default branch; stage 0 marks the
      // second, whose end publishes the arrays.
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        // at least one character is always processed
        do {
          int mask;
          // The XOR amount is key ^ mask, with the mask cycling every 7 indexes: index 0 under key
          // 35 gives 35 ^ 103 = 68, and index 7 uses mask 103 again.
          switch (index % 7) {
            case 0:
              mask = 103;
              break;
            case 1:
              mask = 30;
              break;
            case 2:
              mask = 18;
              break;
            case 3:
              mask = 62;
              break;
            case 4:
              mask = 58;
              break;
            case 5:
              mask = 79;
              break;
            default:
              mask = 120;
              break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        // Interned so that equal results share one instance.
        String value = new String(chars).intern();
        switch (stage) {
          case 0:
            decrypted[count++] = value;
            // After a chunk, position lands on the next length char; while that is still inside
            // the string, the char becomes the next chunk length and the loop goes on with key
            // 124.
            if ((position += chunkLength) < packedLength) {
              chunkLength = packed.charAt(position);
              break;
            }
            // End of the second packed string: the results become encodedStrings, and decode gets
            // an empty cache of the same size.
            encodedStrings = decrypted;
            decodedStrings = new String[18];
            break outer;
          default:
            decrypted[count++] = value;
            // In the first string, another chunk restarts the outer loop, which resets the key to
            // 35 and steps past the length char.
            if ((position += chunkLength) < packedLength) {
              chunkLength = packed.charAt(position);
              continue outer;
            }
            // First string exhausted: switch to the second packed string with a first chunk length
            // of 17, then fall through to the key 124 setup below.
            packed = "";
            packedLength = ""
                .length();
            chunkLength = '\u0011';
            position = -1;
            break;
        }
        key = 124;
        position++;
        chunk = packed.substring(position, position + chunkLength);
        stage = 0;
      }
    }
  }

  /**
   * Hands requestor to ModelBinding and keeps container, shared and name in final fields; started
   * and pending keep their defaults, false and null.
   */
  public ReflectiveModelBinding(RemoteSessionProxy requestor, @NotNull TicketHolder<CacheItem> container, long key, @Nullable boolean shared, @Nullable String name) {
    super(requestor);
    this.container = container;
    this.shared = shared;
    this.label = name;
  }

  /**
   * Rebuilds a long key from x as the high half and y as the low half, XORs it with a fixed
   * constant, and calls a String-returning method on the object in a field, both chosen by id and
   * key, passing the two halves of the XORed key.
   */
  public @Nullable String invokeStringMethod(int x, int y) {
    try {
      // y is shifted up and then down unsigned so its sign bits stay out of the high half: x = 1
      // and y = -1 give 0x00000001FFFFFFFF, not -1.
      long key = (long) x << 32 | (long) y << 32 >>> 32;
      long derived = key ^ 0x58af7bdadf38L;
      int high = (int) (derived >>> 32);
      // The shift pair keeps the low 32 bits, so a callee can rebuild derived exactly with the
      // formula used above.
      int low = (int) (derived << 32 >>> 32);
      Object model = ReflectionBridge.field(-844186582583208955L, key).get(this);
      Object[] args = ReflectionBridge.args(high, low);
      Method meth = ReflectionBridge.method(-863710481728718998L, key);
      try {
        return (String) meth.invoke(model, args);
      }
      catch (InvocationTargetException e) {
        // Unwrapping the reflective wrapper lets the callee's own exception reach the outer catch,
        // and from there the caller, unchanged.
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      // rethrow never returns; writing throw here only ends the path for the compiler.
      throw rethrow(t);
    }
  }

  /**
   * Derives a key from sessionId and calls a method on this with (handle, high half, low half,
   * false); that argument list matches propagate's parameters, and activate makes the same kind of
   * call with true.
   */
  @Override
  protected void bind(@NotNull long sessionId, @NotNull TaskState handle) {
    try {
      long derived = sessionId ^ 0x330ed5b2be4bL;
      int high = (int) (derived >>> 32);
      int low = (int) (derived << 32 >>> 32);
      Object[] args = ReflectionBridge.args(handle, high, low, false);
      Method method = ReflectionBridge.method(-3631358720948121838L, sessionId);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Asks handle for a boolean under the derived key, then, depending on CardKind.marker(),
   * notifies observers and listeners and sets a boolean field before a final loop passes paused to
   * listeners.
   */
  private void propagate(@NotNull TaskState handle, int keyHigh, int keyLow, boolean paused) {
    try {
      // Rebuilds the caller's long from its split halves: keyHigh = 0 and keyLow = -2 give
      // 0xFFFFFFFE rather than -2.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long derived = key ^ 0x7aa33bc2d0f6L;
      String marker = CardKind.marker();
      Object[] args = ReflectionBridge.args(derived);
      Method method = ReflectionBridge.method(8478470532439517030L, key);
      boolean done;
      try {
        // done is the handle's answer; when it is true and no marker branch replaces listeners,
        // the method returns before setting any field.
        done = (Boolean) method.invoke(handle, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object listeners = null;
      if (marker != null) {
        // Observers run only while the handle reports not done; each one receives the value
        // returned by a call on a source object that is fetched again for every observer.
        if (!done) {
          ((Collection) ReflectionBridge.field(8408653052231441194L, key).get(this))
            .forEach((Consumer<SessionObserver>) observer -> {
              try {
                // The lambdas use their own fixed key rather than the caller's, so the members
                // they reach do not depend on keyHigh and keyLow.
                long callKey = 20056074484906L;
                long callDerived = callKey ^ 0x5be3f47b2f7dL;
                Object source = ReflectionBridge.field(-521239136682881056L, callKey).get(this);
                Object[] callArgs = ReflectionBridge.args(callDerived);
                Method callMethod = ReflectionBridge.method(-79512820832346691L, callKey);
                Object value;
                try {
                  value = callMethod.invoke(source, callArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] notifyArgs = ReflectionBridge.args(value);
                Method notifyMethod = ReflectionBridge.method(-19685018720243433L, callKey);
                try {
                  notifyMethod.invoke(observer, notifyArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (Throwable t) {
                throw rethrow(t);
              }
            });
        }
        ((Collection) ReflectionBridge.field(8408572567078747431L, key).get(this))
          .forEach((Consumer<StateListener>) listener -> {
            try {
              long callKey = 23770089834756L;
              long callDerived = callKey ^ 0x65aa90eed3a4L;
              Object[] callArgs = ReflectionBridge.args(handle, (int) (callDerived >>> 32),
                  (int) (callDerived << 32 >>> 32));
              Method callMethod = ReflectionBridge.method(-3644591526089079198L, callKey);
              try {
                callMethod.invoke(listener, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          });
        // A non-positive keyHigh sends the final loop to the marker value instead of the listener
        // field; otherwise done is read from the handle again, so the return below sees its state
        // after the listeners above ran.
        if (keyHigh <= 0) {
          listeners = marker;
        }
        else {
          Object[] recheckArgs = ReflectionBridge.args(derived);
          Method recheckMethod = ReflectionBridge.method(8478470532439517030L, key);
          try {
            done = (Boolean) recheckMethod.invoke(handle, recheckArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // Reached when no marker substitute was chosen: a done handle ends here, otherwise a boolean
      // field is set to true first, so the flag already holds when the listeners run.
      if (listeners == null) {
        if (done) {
          return;
        }
        ReflectionBridge.field(8345643446871295160L, key).setBoolean(this, true);
        listeners = ReflectionBridge.field(8408572567078747431L, key).get(this);
      }
      ((Collection) listeners).forEach((Consumer<StateListener>) listener -> {
        try {
          long callKey = 71233974640651L;
          long callDerived = callKey ^ 0x143782745bdbL;
          Object[] callArgs = ReflectionBridge.args(paused, (int) (callDerived >>> 32), (int) (callDerived << 32 >>> 32));
          Method callMethod = ReflectionBridge.method(2622477819670353246L, callKey);
          try {
            callMethod.invoke(listener, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a localized message: it fetches a name through a String method on this, then picks the
   * message key from the marker, the sign of sessionId, a flag method and whether name is null.
   */
  @Nls
  public @NotNull String describe(long sessionId) {
    try {
      // Two independent keys come from sessionId: nameKey goes to the name lookup as split halves,
      // and flagKey goes whole to the flag method below.
      long nameKey = sessionId ^ 0x37d5df71dc43L;
      int nameHigh = (int) (nameKey >>> 32);
      int nameLow = (int) (nameKey << 32 >>> 32);
      long flagKey = sessionId ^ 0x1b896fe62adbL;
      String marker = CardKind.marker();
      Object[] args = ReflectionBridge.args(nameHigh, nameLow);
      Method method = ReflectionBridge.method(2884841209519407656L, sessionId);
      String name;
      try {
        name = (String) method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Runs when sessionId is negative, no marker exists or name is null; a negative sessionId
      // returns marker, a present marker returns the formatted text, and only the case of no
      // marker with sessionId >= 0 falls through to the flag check.
      if (sessionId < 0 || marker == null || name == null) {
        String titleKey = name;
        if (sessionId >= 0 && marker != null) {
          // With a non-negative id and a marker, the title key comes from a String field instead
          // of the name.
          titleKey = (String) ReflectionBridge.field(2885100426199362882L, sessionId).get(this);
        }
        String title;
        // Without a marker, titleKey is resolved through IdeBundle; with a marker and no key, a
        // decoded resource key is resolved instead; otherwise the field value itself becomes the
        // title.
        if (marker == null) {
          title = IdeBundle.message(titleKey, new Object[0]);
        }
        else if (titleKey == null) {
          titleKey = decode(-1400089740 - -3673, 1400089740 + 19113, (int) sessionId);
          title = IdeBundle.message(titleKey, new Object[0]);
        }
        else {
          title = (String) ReflectionBridge.field(2885100426199362882L, sessionId).get(this);
        }
        // The outer message gets the title plus two more decoded strings as parameters; each
        // decode call passes (int) sessionId, so both the table slot and the char transform depend
        // on it.
        String text = IdeBundle.message(decode(-1400089740 - -3672, -1400089740 - 18536, (int) sessionId),
            new Object[]{title, decode(-1400089740 - -3675, 1400089740 - 2539, (int) sessionId),
            decode(-1400089740 - -3674, 1400089740 + 9500, (int) sessionId)});
        if (sessionId < 0) {
          return marker;
        }
        if (marker != null) {
          return text;
        }
      }
      // Reached either with sessionId >= 0, a marker and a name, or with sessionId >= 0 and no
      // marker.
      Object[] flagArgs = ReflectionBridge.args(flagKey);
      Method flagMethod = ReflectionBridge.method(2885006963479358693L, sessionId);
      boolean flag;
      try {
        flag = (Boolean) flagMethod.invoke(this, flagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A true flag returns the first name message only when a marker exists; without one, the
      // result comes from the default message below.
      if (flag) {
        String text = IdeBundle.message(decode(-1400089740 - -3669, 1400089740 - 5633, (int) sessionId), new Object[]{name});
        if (marker != null) {
          return text;
        }
      }
      return IdeBundle.message(decode(-1400089740 - -3668, 1400089740 - 9950, (int) sessionId), new Object[]{name});
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same split-key pattern as invokeStringMethod, but the reflective call on the field's object
   * yields a Boolean that is unboxed on return.
   */
  public boolean isReady(int remoteSide, int localSide) {
    try {
      long key = (long) remoteSide << 32 | (long) localSide << 32 >>> 32;
      long derived = key ^ 0x6e32fe0612a9L;
      int high = (int) (derived >>> 32);
      int low = (int) (derived << 32 >>> 32);
      Object target = ReflectionBridge.field(-1932119379750943390L, key).get(this);
      Object[] args = ReflectionBridge.args(high, low);
      Method method = ReflectionBridge.method(-2133504897818175047L, key);
      try {
        return (Boolean) method.invoke(target, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Starts an update for name through a target fetched by id, passes the returned UpdateTask to a
   * method on this, and stores that method's result in a Future field; with a marker and an
   * unfinished earlier Future, it cancels that one first.
   */
  public void updateName(@NotNull String name, long holderId) {
    try {
      // Four keys come from holderId: submitKey travels whole with the text, processKey and
      // errorKey are split for the calls that take int halves, and failureKey goes whole to the
      // report call.
      long submitKey = holderId ^ 0x673471bbc083L;
      long processKey = holderId ^ 0x2f918c9ba811L;
      int processHigh = (int) (processKey >>> 32);
      int processLow = (int) (processKey << 32 >>> 32);
      long errorKey = holderId ^ 0x3df271ad60eeL;
      int errorHigh = (int) (errorKey >>> 32);
      int errorLow = (int) (errorKey << 32 >>> 32);
      long failureKey = holderId ^ 0x481419f27ab1L;
      String marker = CardKind.marker();
      Object target = this;
      String text = marker;
      boolean submitToSelf = false;
      // The guard block runs with a marker or a negative holderId; for holderId >= 0 the Future
      // field is read first, while for a negative holderId target is still this when it is tested.
      if (holderId < 0 || marker != null) {
        if (holderId >= 0) {
          target = ReflectionBridge.field(-5248006904795380998L, holderId).get(target);
        }
        if ((Future) target != null) {
          target = this;
          // A non-positive holderId skips the done check and makes this the submit target with the
          // marker as text, in place of the field target and name.
          if (holderId <= 0) {
            submitToSelf = true;
          }
          else {
            // cancel the previous update if it is still running
            Object running = ReflectionBridge.field(-5248006904795380998L, holderId).get(target);
            Object[] doneArgs = ReflectionBridge.noArgs();
            Method doneMethod = ReflectionBridge.method(-5608566200636417196L, holderId);
            boolean done;
            try {
              done = (Boolean) doneMethod.invoke(running, doneArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!done) {
              Object current = ReflectionBridge.field(-5248006904795380998L, holderId).get(this);
              Object[] cancelArgs = ReflectionBridge.args(true);
              Method cancelMethod = ReflectionBridge.method(-5607560730808128677L, holderId);
              try {
                cancelMethod.invoke(current, cancelArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
        }
      }
      // The default path uses another field as the target and the caller's name as the text.
      if (!submitToSelf) {
        target = ReflectionBridge.field(-5248165046649268377L, holderId).get(this);
        text = name;
      }
      // The unwrapping inside this try lets a CacheException thrown by either reflective call
      // reach the catch below.
      try {
        Object[] args = ReflectionBridge.args(text, submitKey);
        Method method = ReflectionBridge.method(-5736048619623758150L, holderId);
        UpdateTask task;
        try {
          task = (UpdateTask) method.invoke(target, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] processArgs = ReflectionBridge.args(processHigh, processLow, task);
        Method processMethod = ReflectionBridge.method(-5248351501143405644L, holderId);
        Object process;
        try {
          process = processMethod.invoke(this, processArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The new handle replaces the stored one only after both calls succeed, and the next call
        // checks this Future; a failure leaves the earlier value in place.
        ReflectionBridge.field(-5248006904795380998L, holderId).set(this, process);
      }
      catch (CacheException failure) {
        Object[] args = ReflectionBridge.args(failure, errorHigh, errorLow);
        Method method = ReflectionBridge.method(-5736731782879167589L, holderId);
        Object error;
        try {
          error = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] reportArgs = ReflectionBridge.args(failureKey, error);
        Method reportMethod = ReflectionBridge.method(-5248096631206033403L, holderId);
        try {
          reportMethod.invoke(this, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Reads a boolean field chosen by id and holderId; any reflective failure is rethrown as it is.
   */
  public boolean isPinned(long holderId) {
    try {
      return ReflectionBridge.field(203632245349452624L, holderId).getBoolean(this);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Reads a boolean field chosen by id and windowIndex, rethrowing any reflective failure as it
   * is.
   */
  @Override
  public boolean isVisible(long windowIndex) {
    try {
      return ReflectionBridge.field(2094121260837825126L, windowIndex).getBoolean(this);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * With a marker and a stored Future, cancels that Future when unfinished if appId > 0, or reuses
   * the marker as state if appId <= 0; otherwise state comes from a static no-arg method. It then
   * calls a method on this with (state, split key, true).
   */
  @Override
  public void activate(long appId) {
    try {
      long derived = appId ^ 0x594630a551c5L;
      int high = (int) (derived >>> 32);
      int low = (int) (derived << 32 >>> 32);
      String marker = CardKind.marker();
      boolean reuseMarker = false;
      // The Future test sits inside the marker test, so without a marker no field is read and
      // nothing is cancelled.
      if (marker != null && (Future) ReflectionBridge.field(2455719477295863749L, appId).get(this) != null) {
        if (appId <= 0) {
          reuseMarker = true;
        }
        else {
          Object process = ReflectionBridge.field(2455719477295863749L, appId).get(this);
          Object[] doneArgs = ReflectionBridge.noArgs();
          Method doneMethod = ReflectionBridge.method(2816294157808062059L, appId);
          boolean done;
          try {
            done = (Boolean) doneMethod.invoke(process, doneArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // cancel is called with true, and only while the Future reports not done, by the same
          // read-then-invoke pattern as updateName.
          if (!done) {
            Object current = ReflectionBridge.field(2455719477295863749L, appId).get(this);
            Object[] cancelArgs = ReflectionBridge.args(true);
            Method cancelMethod = ReflectionBridge.method(2815545149065920100L, appId);
            try {
              cancelMethod.invoke(current, cancelArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }
      Object state;
      if (reuseMarker) {
        state = marker;
      }
      else {
        Object[] stateArgs = ReflectionBridge.noArgs();
        Method stateMethod = ReflectionBridge.method(2650660791896763883L, appId);
        try {
          state = stateMethod.invoke(null, stateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The trailing true is where this call differs from bind, which passes false in the same
      // position.
      Object[] args = ReflectionBridge.args(state, high, low, true);
      Method method = ReflectionBridge.method(2455790227294855324L, appId);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Calls each listener in a collection field with a fixed key XORed with a constant and with
   * this; sessionId only selects the field.
   */
  @Override
  void fireListeners(long sessionId) {
    try {
      ((Collection) ReflectionBridge.field(3557947804353689846L, sessionId).get(this))
        .forEach((Consumer<StateListener>) listener -> {
          try {
            long callKey = 104188833217810L;
            Object[] callArgs = ReflectionBridge.args(callKey ^ 0x6b0111f9ee48L, this);
            Method callMethod = ReflectionBridge.method(-5080887351056276558L, callKey);
            try {
              callMethod.invoke(listener, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        });
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the string at slot (i ^ rid ^ 0x4daa) & 0xffff, transforming the encodedStrings entry
   * at that slot once and caching the result; both arrays hold 18 entries, so i must be paired
   * with the rid that brings the slot into 0..17.
   */
  private static String decode(int i, int j, int rid) {
    // Only the low 16 bits count: i ^ rid ^ 0x4daa = 0x12345 selects slot 0x2345.
    int index = (i ^ rid ^ 0x4daa) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first char picks the shift from this table, and that char is then
      // transformed with the rest.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 58;
          break;
        case 1:
          shift = 131;
          break;
        case 2:
          shift = 19;
          break;
        case 3:
          shift = 35;
          break;
        case 4:
          shift = 158;
          break;
        case 5:
          shift = 181;
          break;
        case 6:
          shift = 182;
          break;
        case 7:
          shift = 174;
          break;
        case 8:
          shift = 107;
          break;
        case 9:
          shift = 199;
          break;
        case 10:
          shift = 227;
          break;
        case 11:
          shift = 4;
          break;
        case 12:
          shift = 1;
          break;
        case 13:
          shift = 245;
          break;
        case 14:
          shift = 72;
          break;
        case 15:
          shift = 138;
          break;
        case 16:
          shift = 187;
          break;
        case 17:
          shift = 36;
          break;
        case 18:
          shift = 146;
          break;
        case 19:
          shift = 253;
          break;
        case 20:
          shift = 40;
          break;
        case 21:
          shift = 3;
          break;
        case 22:
          shift = 214;
          break;
        case 23:
          shift = 251;
          break;
        case 24:
          shift = 110;
          break;
        case 25:
          shift = 85;
          break;
        case 26:
          shift = 250;
          break;
        case 27:
          shift = 21;
          break;
        case 28:
          shift = 115;
          break;
        case 29:
          shift = 152;
          break;
        case 30:
          shift = 232;
          break;
        case 31:
          shift = 242;
          break;
        case 32:
          shift = 153;
          break;
        case 33:
          shift = 150;
          break;
        case 34:
          shift = 233;
          break;
        case 35:
          shift = 244;
          break;
        case 36:
          shift = 70;
          break;
        case 37:
          shift = 16;
          break;
        case 38:
          shift = 121;
          break;
        case 39:
          shift = 163;
          break;
        case 40:
          shift = 101;
          break;
        case 41:
          shift = 38;
          break;
        case 42:
          shift = 136;
          break;
        case 43:
          shift = 176;
          break;
        case 44:
          shift = 64;
          break;
        case 45:
          shift = 68;
          break;
        case 46:
          shift = 135;
          break;
        case 47:
          shift = 0;
          break;
        case 48:
          shift = 157;
          break;
        case 49:
          shift = 14;
          break;
        case 50:
          shift = 97;
          break;
        case 51:
          shift = 117;
          break;
        case 52:
          shift = 52;
          break;
        case 53:
          shift = 230;
          break;
        case 54:
          shift = 26;
          break;
        case 55:
          shift = 218;
          break;
        case 56:
          shift = 18;
          break;
        case 57:
          shift = 220;
          break;
        case 58:
          shift = 61;
          break;
        case 59:
          shift = 133;
          break;
        case 60:
          shift = 185;
          break;
        case 61:
          shift = 201;
          break;
        case 62:
          shift = 179;
          break;
        case 63:
          shift = 145;
          break;
        case 64:
          shift = 202;
          break;
        case 65:
          shift = 167;
          break;
        case 66:
          shift = 193;
          break;
        case 67:
          shift = 200;
          break;
        case 68:
          shift = 192;
          break;
        case 69:
          shift = 41;
          break;
        case 70:
          shift = 229;
          break;
        case 71:
          shift = 172;
          break;
        case 72:
          shift = 246;
          break;
        case 73:
          shift = 195;
          break;
        case 74:
          shift = 79;
          break;
        case 75:
          shift = 44;
          break;
        case 76:
          shift = 12;
          break;
        case 77:
          shift = 49;
          break;
        case 78:
          shift = 25;
          break;
        case 79:
          shift = 184;
          break;
        case 80:
          shift = 5;
          break;
        case 81:
          shift = 90;
          break;
        case 82:
          shift = 76;
          break;
        case 83:
          shift = 23;
          break;
        case 84:
          shift = 116;
          break;
        case 85:
          shift = 217;
          break;
        case 86:
          shift = 73;
          break;
        case 87:
          shift = 92;
          break;
        case 88:
          shift = 62;
          break;
        case 89:
          shift = 222;
          break;
        case 90:
          shift = 190;
          break;
        case 91:
          shift = 186;
          break;
        case 92:
          shift = 206;
          break;
        case 93:
          shift = 228;
          break;
        case 94:
          shift = 75;
          break;
        case 95:
          shift = 29;
          break;
        case 96:
          shift = 30;
          break;
        case 97:
          shift = 132;
          break;
        case 98:
          shift = 69;
          break;
        case 99:
          shift = 166;
          break;
        case 100:
          shift = 6;
          break;
        case 101:
          shift = 89;
          break;
        case 102:
          shift = 123;
          break;
        case 103:
          shift = 226;
          break;
        case 104:
          shift = 170;
          break;
        case 105:
          shift = 102;
          break;
        case 106:
          shift = 175;
          break;
        case 107:
          shift = 83;
          break;
        case 108:
          shift = 221;
          break;
        case 109:
          shift = 86;
          break;
        case 110:
          shift = 208;
          break;
        case 111:
          shift = 7;
          break;
        case 112:
          shift = 213;
          break;
        case 113:
          shift = 120;
          break;
        case 114:
          shift = 11;
          break;
        case 115:
          shift = 129;
          break;
        case 116:
          shift = 17;
          break;
        case 117:
          shift = 91;
          break;
        case 118:
          shift = 134;
          break;
        case 119:
          shift = 139;
          break;
        case 120:
          shift = 130;
          break;
        case 121:
          shift = 47;
          break;
        case 122:
          shift = 159;
          break;
        case 123:
          shift = 210;
          break;
        case 124:
          shift = 128;
          break;
        case 125:
          shift = 143;
          break;
        case 126:
          shift = 205;
          break;
        case 127:
          shift = 94;
          break;
        case 128:
          shift = 216;
          break;
        case 129:
          shift = 99;
          break;
        case 130:
          shift = 10;
          break;
        case 131:
          shift = 112;
          break;
        case 132:
          shift = 103;
          break;
        case 133:
          shift = 137;
          break;
        case 134:
          shift = 168;
          break;
        case 135:
          shift = 81;
          break;
        case 136:
          shift = 183;
          break;
        case 137:
          shift = 122;
          break;
        case 138:
          shift = 224;
          break;
        case 139:
          shift = 236;
          break;
        case 140:
          shift = 74;
          break;
        case 141:
          shift = 67;
          break;
        case 142:
          shift = 248;
          break;
        case 143:
          shift = 142;
          break;
        case 144:
          shift = 109;
          break;
        case 145:
          shift = 247;
          break;
        case 146:
          shift = 203;
          break;
        case 147:
          shift = 127;
          break;
        case 148:
          shift = 100;
          break;
        case 149:
          shift = 48;
          break;
        case 150:
          shift = 126;
          break;
        case 151:
          shift = 113;
          break;
        case 152:
          shift = 154;
          break;
        case 153:
          shift = 254;
          break;
        case 154:
          shift = 238;
          break;
        case 155:
          shift = 88;
          break;
        case 156:
          shift = 118;
          break;
        case 157:
          shift = 223;
          break;
        case 158:
          shift = 207;
          break;
        case 159:
          shift = 240;
          break;
        case 160:
          shift = 234;
          break;
        case 161:
          shift = 106;
          break;
        case 162:
          shift = 104;
          break;
        case 163:
          shift = 34;
          break;
        case 164:
          shift = 24;
          break;
        case 165:
          shift = 194;
          break;
        case 166:
          shift = 65;
          break;
        case 167:
          shift = 215;
          break;
        case 168:
          shift = 177;
          break;
        case 169:
          shift = 140;
          break;
        case 170:
          shift = 31;
          break;
        case 171:
          shift = 8;
          break;
        case 172:
          shift = 209;
          break;
        case 173:
          shift = 148;
          break;
        case 174:
          shift = 171;
          break;
        case 175:
          shift = 125;
          break;
        case 176:
          shift = 219;
          break;
        case 177:
          shift = 28;
          break;
        case 178:
          shift = 188;
          break;
        case 179:
          shift = 149;
          break;
        case 180:
          shift = 15;
          break;
        case 181:
          shift = 80;
          break;
        case 182:
          shift = 56;
          break;
        case 183:
          shift = 198;
          break;
        case 184:
          shift = 156;
          break;
        case 185:
          shift = 54;
          break;
        case 186:
          shift = 239;
          break;
        case 187:
          shift = 42;
          break;
        case 188:
          shift = 20;
          break;
        case 189:
          shift = 2;
          break;
        case 190:
          shift = 45;
          break;
        case 191:
          shift = 141;
          break;
        case 192:
          shift = 13;
          break;
        case 193:
          shift = 252;
          break;
        case 194:
          shift = 124;
          break;
        case 195:
          shift = 27;
          break;
        case 196:
          shift = 169;
          break;
        case 197:
          shift = 173;
          break;
        case 198:
          shift = 108;
          break;
        case 199:
          shift = 105;
          break;
        case 200:
          shift = 155;
          break;
        case 201:
          shift = 51;
          break;
        case 202:
          shift = 32;
          break;
        case 203:
          shift = 237;
          break;
        case 204:
          shift = 180;
          break;
        case 205:
          shift = 9;
          break;
        case 206:
          shift = 164;
          break;
        case 207:
          shift = 160;
          break;
        case 208:
          shift = 243;
          break;
        case 209:
          shift = 191;
          break;
        case 210:
          shift = 165;
          break;
        case 211:
          shift = 33;
          break;
        case 212:
          shift = 255;
          break;
        case 213:
          shift = 114;
          break;
        case 214:
          shift = 235;
          break;
        case 215:
          shift = 197;
          break;
        case 216:
          shift = 95;
          break;
        case 217:
          shift = 50;
          break;
        case 218:
          shift = 119;
          break;
        case 219:
          shift = 39;
          break;
        case 220:
          shift = 211;
          break;
        case 221:
          shift = 37;
          break;
        case 222:
          shift = 147;
          break;
        case 223:
          shift = 22;
          break;
        case 224:
          shift = 111;
          break;
        case 225:
          shift = 93;
          break;
        case 226:
          shift = 196;
          break;
        case 227:
          shift = 63;
          break;
        case 228:
          shift = 87;
          break;
        case 229:
          shift = 77;
          break;
        case 230:
          shift = 225;
          break;
        case 231:
          shift = 82;
          break;
        case 232:
          shift = 241;
          break;
        case 233:
          shift = 78;
          break;
        case 234:
          shift = 59;
          break;
        case 235:
          shift = 162;
          break;
        case 236:
          shift = 151;
          break;
        case 237:
          shift = 98;
          break;
        case 238:
          shift = 212;
          break;
        case 239:
          shift = 66;
          break;
        case 240:
          shift = 46;
          break;
        case 241:
          shift = 96;
          break;
        case 242:
          shift = 60;
          break;
        case 243:
          shift = 161;
          break;
        case 244:
          shift = 84;
          break;
        case 245:
          shift = 43;
          break;
        case 246:
          shift = 249;
          break;
        case 247:
          shift = 57;
          break;
        case 248:
          shift = 204;
          break;
        case 249:
          shift = 55;
          break;
        case 250:
          shift = 178;
          break;
        case 251:
          shift = 189;
          break;
        case 252:
          shift = 71;
          break;
        case 253:
          shift = 53;
          break;
        case 254:
          shift = 231;
          break;
        // The cases above list 0 through 254, so only byte value 255 reaches the default.
        default:
          shift = 144;
          break;
      }
      // seed mixes j with rid; each of its two low bytes minus shift, wrapped into 0..255, starts
      // one running key: a low byte of 10 with shift 40 gives 10 - 40 + 256 = 226.
      int seed = j ^ rid;
      int low = (seed & 0xff) - shift;
      if (low < 0) {
        low += 256;
      }
      int high = ((seed & 0xffff) >>> 8) - shift;
      if (high < 0) {
        high += 256;
      }
      // Even positions use the low key and odd positions the high key; after each char, its key is
      // rotated right by 3 within a byte and XORed with the char just produced, so a key of 1
      // rotates to 32 before that XOR.
      for (int pos = 0; pos < chars.length; pos++) {
        char c = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (c ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[pos]) & 0xff;
        }
        else {
          chars[pos] = (char) (c ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interned and cached so later calls for the same slot skip the transform.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Throws thrown unchanged without declaring it: the cast to the type parameter T is erased, so
   * checked exceptions pass through; the RuntimeException return type only lets callers write
   * throw rethrow(t), and the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
