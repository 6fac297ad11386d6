/*
 * Turns dynamic plugin load and unload events into batched work on sets of plugin IDs. Each event
 * handler resolves helper methods through ReflectionBridge from a numeric id and a seed, turns the
 * descriptor's plugin ID into an object, and passes it with a derived seed to an instance method.
 * handlePluginSet gets a delay from an object held in a field and calls updateSessionPlugins. That
 * method offers the set to field objects, and their boolean answers decide whether
 * flushPendingPlugins is scheduled after the delay. The flush copies and clears a set under that
 * set's own lock, then hands the copy on; unloadPlugins guards its work with a flag it always
 * resets and may requeue the set. Any throwable, checked or not, leaves a method unchanged through
 * rethrow.
 */
package com.intellij.ide.cache;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import org.jetbrains.annotations.NotNull;

/**
 * Fields of this class are reached mostly through ReflectionBridge.field(id, seed).get(this)
 * rather than by name, so a field's use is not visible from its name alone.
 */
public class PluginSyncListener implements DynamicPluginListener {
  /**
   * Created false in the constructor, before loadedPluginIds is set.
   */
  private final AtomicBoolean loading;
  private final AtomicBoolean unloading;
  /**
   * Assigned once in the constructor from the return value of a static method that was given a
   * fresh HashSet.
   */
  private final Set<PluginId> loadedPluginIds;
  /**
   * The manager passed to the constructor; package-private, so other classes in this package can
   * read it.
   */
  final PluginSyncManager owner;
  /**
   * Filled once by the static initializer with five interned entries, which decodeString decodes
   * further.
   */
  private static final String[] stringTable;
  /**
   * Cache parallel to stringTable; each slot stays null until decodeString first asks for that
   * index.
   */
  private static final String[] decodedStrings;

  // Decrypts the encoded string table; entries are decoded further on demand by decodeString.
  static {
    // The table holds five entries, and count advances by one for each chunk that is decoded.
    String[] decoded = new String[5];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // The first chunk length is the char value of '>', which is 62; each later length is read from
    // the data character that follows the previous chunk.
    char chunkLength = '>';
    int position = -1;
    int key = 109;
    boolean secondPart = false;
    while (true) {
      // Pre-incrementing moves position from -1 to 0 on the first pass, and on later passes it
      // steps past the length character that precedes the chunk.
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period seven over the chunk, and each character is XORed with key ^
        // mask; with key 109 at index 0 the mask is 80, so the character is XORed with 61.
        switch (index % 7) {
          case 0:
            mask = 80;
            break;
          case 1:
            mask = 74;
            break;
          case 2:
            mask = 43;
            break;
          case 3:
            mask = 80;
            break;
          case 4:
            mask = 46;
            break;
          case 5:
            mask = 56;
            break;
          default:
            mask = 51;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interning makes equal decoded entries share one String instance.
      decoded[count++] = new String(chars).intern();
      // Moves position to the end of the chunk; if data remains, the character there gives the
      // next chunk length, and the next pass skips it.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The loop switches once to a second data string with its own first length and key, and
      // secondPart makes it stop when that string is used up.
      if (secondPart) {
        break;
      }
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\f';
      position = -1;
      key = 10;
      secondPart = true;
    }
    stringTable = decoded;
    // Starts all-null, so no entry is decoded until decodeString first requests it.
    decodedStrings = new String[5];
  }

  /**
   * The 64-bit seed arrives split into a high half and a low half, and the two are recombined
   * before any member is resolved.
   */
  protected PluginSyncListener(int seedHigh, PluginSyncManager owner, int seedLow) {
    try {
      // The pair seedLow << 32 >>> 32 zero-extends the low half. For seedHigh 1 and seedLow -1 the
      // result is 0x1FFFFFFFF, whereas plain sign extension would fill the upper bits and give -1.
      long seed = (long) seedHigh << 32 | (long) seedLow << 32 >>> 32;
      this.owner = owner;
      this.loading = new AtomicBoolean(false);
      this.unloading = new AtomicBoolean(false);
      // A fresh HashSet is the only argument, and the static method's result, cast to Set, becomes
      // loadedPluginIds.
      Object[] args = ReflectionBridge.args(new HashSet());
      Method method = ReflectionBridge.method(-3952689281026031715L, seed);
      Set set;
      try {
        set = (Set) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        // Unwrapping InvocationTargetException lets the invoked method's own exception propagate
        // instead of the reflection wrapper; every reflective call in this class follows this
        // pattern.
        throw e.getTargetException();
      }
      loadedPluginIds = set;
    }
    catch (Throwable thrown) {
      // rethrow always throws, so this throw statement is never reached, but it tells the compiler
      // that the constructor ends here, which the final field assignments need.
      throw rethrow(thrown);
    }
  }

  @Override
  public void pluginLoaded(@NotNull IdeaPluginDescriptor pluginDescriptor) {
    try {
      // The fixed seed selects the member ids used below, and calleeSeed is derived from it by XOR
      // and passed on to the instance method.
      long seed = 51794647299835L;
      long calleeSeed = seed ^ 0x89921a4af13L;
      try {
        // A null descriptor is reported through a static method that receives 0 as the parameter
        // position; pluginUnloaded passes 1 for the same case.
        if (pluginDescriptor == null) {
          Object[] args = ReflectionBridge.args(0);
          Method method = ReflectionBridge.method(-5462197879601556045L, seed);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e) {
        // wrapException returns its argument unchanged, so the same IllegalArgumentException is
        // rethrown.
        throw wrapException(e);
      }
      // The plugin ID is converted by a static method, and its result is passed with calleeSeed to
      // an instance method that takes a value and a long.
      Object[] args = ReflectionBridge.args(pluginDescriptor.getPluginId());
      Method method = ReflectionBridge.method(-5406246038482135075L, seed);
      Object pluginIds;
      try {
        pluginIds = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] calleeArgs = ReflectionBridge.args(pluginIds, calleeSeed);
      Method callee = ReflectionBridge.method(-5459312482517513771L, seed);
      try {
        callee.invoke(this, calleeArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void pluginUnloaded(@NotNull IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
    try {
      // Same sequence as pluginLoaded, with its own seed, member ids and derived seed; the
      // isUpdate flag is not passed on.
      long seed = 65923609300088L;
      long calleeSeed = seed ^ 0x1c7749799590L;
      try {
        if (pluginDescriptor == null) {
          Object[] args = ReflectionBridge.args(1);
          Method method = ReflectionBridge.method(-8164662076457341136L, seed);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e) {
        throw wrapException(e);
      }
      Object[] args = ReflectionBridge.args(pluginDescriptor.getPluginId());
      Method method = ReflectionBridge.method(-8180169485685756578L, seed);
      Object pluginIds;
      try {
        pluginIds = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] calleeArgs = ReflectionBridge.args(pluginIds, calleeSeed);
      Method callee = ReflectionBridge.method(-8160605165847760042L, seed);
      try {
        callee.invoke(this, calleeArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Receives the plugin ID set together with a seed, asks an object held in a field for a delay,
   * and forwards all three values to a second instance method.
   */
  void handlePluginSet(Set<PluginId> pluginIds, long seed) {
    try {
      long updateSeed = seed ^ 0x7d77b11ba984L;
      // The field and method are resolved with the caller's seed, so a different seed resolves
      // different members.
      Object target = ReflectionBridge.field(1959042608350267618L, seed).get(this);
      Object[] args = ReflectionBridge.args(pluginIds);
      Method method = ReflectionBridge.method(1955053207781475753L, seed);
      long delay;
      try {
        // The result is unboxed to long, so a null return would throw NullPointerException at this
        // point.
        delay = (Long) method.invoke(target, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The argument order is seed, set, delay, which matches the parameter order of
      // updateSessionPlugins.
      Object[] updateArgs = ReflectionBridge.args(updateSeed, pluginIds, delay);
      Method update = ReflectionBridge.method(2011532420199858789L, seed);
      try {
        update.invoke(this, updateArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Decides whether a delayed flush has to be scheduled for the given set, using the boolean
   * answers of two field objects.
   */
  void updateSessionPlugins(long seed, Set<PluginId> pluginIds, long delay) {
    try {
      long scheduleSeed = seed ^ 0x4f501c57a8f8L;
      // These two lines reverse the constructor's recombination; the low half is taken through <<
      // 32 >>> 32, which leaves only the lower 32 bits before the int cast.
      int scheduleSeedHigh = (int) (scheduleSeed >>> 32);
      int scheduleSeedLow = (int) (scheduleSeed << 32 >>> 32);
      // Only whether this array is null matters here: it chooses between the one-check path and
      // the two-check path below.
      String[] flowGuard = PluginSyncManager.flowGuard();
      boolean result;
      try {
        Object pending = ReflectionBridge.field(-5572383538647824984L, seed).get(this);
        Object[] args = ReflectionBridge.args(pluginIds);
        Method method = ReflectionBridge.method(-5572495723457283424L, seed);
        try {
          // The set is offered to the first field object, and its boolean reply becomes result.
          result = (Boolean) method.invoke(pending, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (IllegalArgumentException e) {
        throw wrapException(e);
      }
      // With a non-null guard, a false first reply ends the method, and a true reply is replaced
      // by the answer of a second field object called with true.
      if (flowGuard != null) {
        if (!result) {
          return;
        }
        try {
          Object scheduled = ReflectionBridge.field(-5572284467458459673L, seed).get(this);
          Object[] args = ReflectionBridge.args(true);
          Method method = ReflectionBridge.method(-5690600354309619088L, seed);
          try {
            result = (Boolean) method.invoke(scheduled, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (IllegalArgumentException e) {
          throw wrapException(e);
        }
      }
      try {
        // Scheduling happens only when result is false here. On the two-check path that means a
        // true first reply and a false second reply, and a second reply of true returns without
        // scheduling. On the one-check path, a false first reply schedules directly.
        if (!result) {
          // Schedules flushPendingPlugins after the delay
          Object[] args = ReflectionBridge.args(delay, scheduleSeedHigh, (Runnable) this::flushPendingPlugins, scheduleSeedLow);
          Method method = ReflectionBridge.method(-5599812857718825149L, seed);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      }
      catch (IllegalArgumentException e) {
        throw wrapException(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Handles one batch of plugin IDs under a busy flag: it checks that the set is non-empty, claims
   * the flag, checks readiness and session state, and passes the set to the owner, or marks the
   * set for requeueing.
   */
  private void unloadPlugins(Set<PluginId> pluginIds, long seed) {
    try {
      // Three seeds are derived by XOR for the check call, the owner call and the requeue call;
      // the owner seed is split into halves for the owner's method.
      long checkSeed = seed ^ 0x1c7ef4297828L;
      long ownerSeed = seed ^ 0x43a6cbe000fdL;
      int ownerSeedHigh = (int) (ownerSeed >>> 32);
      int ownerSeedLow = (int) (ownerSeed << 32 >>> 32);
      long requeueSeed = seed ^ 0x798d2f10fe9cL;
      String[] flowGuard = PluginSyncManager.flowGuard();
      boolean empty;
      try {
        Object[] args = ReflectionBridge.noArgs();
        Method method = ReflectionBridge.method(-1870586064726291710L, seed);
        try {
          // A no-argument method on the set itself returns the boolean stored in empty.
          empty = (Boolean) method.invoke(pluginIds, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With a non-null guard, a true reply ends the method at once; otherwise empty is reset to
        // false, so requeue starts as false.
        if (flowGuard != null) {
          if (empty) {
            return;
          }
          empty = false;
        }
      }
      catch (IllegalArgumentException e) {
        throw wrapException(e);
      }
      boolean requeue = empty;
      try {
        boolean busy;
        try {
          // The busy-flag field object is called with true, and its reply decides whether this
          // call may proceed.
          Object busyFlag = ReflectionBridge.field(-1892543163631751415L, seed).get(this);
          Object[] args = ReflectionBridge.args(true);
          Method method = ReflectionBridge.method(-1864796072558029464L, seed);
          try {
            busy = (Boolean) method.invoke(busyFlag, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (IllegalArgumentException e) {
          throw wrapException(e);
        }
        // A true reply, or a null guard, skips all work, and requeue takes the reply's value, so a
        // busy flag leads to requeueing this set.
        if (flowGuard == null || busy) {
          requeue = busy;
        }
        else {
          // release records whether the flag must be reset after the try; only the
          // non-positive-seed branch clears it.
          boolean release = true;
          try {
            boolean ready;
            Object[] checkArgs = ReflectionBridge.args(checkSeed);
            Method check = ReflectionBridge.method(-1895136064936278962L, seed);
            try {
              // A static check given checkSeed must return true before the owner is touched; false
              // marks the set for requeueing.
              ready = (Boolean) check.invoke(null, checkArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!ready) {
              requeue = true;
            }
            else if (seed > 0L) {
              PluginSyncManager target = (PluginSyncManager) ReflectionBridge.field(-1895009036227414402L, seed).get(this);
              Object session = ReflectionBridge.field(-1819513429434397330L, seed).get(target);
              Object[] stateArgs = ReflectionBridge.noArgs();
              Method stateMethod = ReflectionBridge.method(-1864577550351257810L, seed);
              Object state;
              try {
                state = stateMethod.invoke(session, stateArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (state != (SyncState) ReflectionBridge.field(-1819666638803312616L, seed).get(null)) {
                requeue = true;
              }
              else {
                target = (PluginSyncManager) ReflectionBridge.field(-1895009036227414402L, seed).get(this);
                // In the matching state, the owner method receives the set and both halves of
                // ownerSeed.
                Object[] args = ReflectionBridge.args(pluginIds, ownerSeedHigh, ownerSeedLow);
                Method method = ReflectionBridge.method(-1892604132613017733L, seed);
                try {
                  method.invoke(target, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            else {
              // For a non-positive seed, the same owner method is invoked with the guard array as
              // its argument list, and the flag is left for release to skip.
              PluginSyncManager target = (PluginSyncManager) ReflectionBridge.field(-1895009036227414402L, seed).get(this);
              Method method = ReflectionBridge.method(-1892604132613017733L, seed);
              try {
                method.invoke(target, (Object[]) flowGuard);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              release = false;
            }
          }
          catch (Throwable e) {
            // On any failure the flag object is called with false before the throwable is
            // rethrown, so a failed attempt does not leave the flag claimed.
            Object busyFlag = ReflectionBridge.field(-1892543163631751415L, seed).get(this);
            Object[] args = ReflectionBridge.args(false);
            Method method = ReflectionBridge.method(-1804184754388641430L, seed);
            try {
              method.invoke(busyFlag, args);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            throw e;
          }
          if (release) {
            // The normal path resets the flag in the same way, unless the non-positive-seed branch
            // cleared release.
            Object busyFlag = ReflectionBridge.field(-1892543163631751415L, seed).get(this);
            Object[] args = ReflectionBridge.args(false);
            Method method = ReflectionBridge.method(-1804184754388641430L, seed);
            try {
              method.invoke(busyFlag, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }
      catch (Throwable e) {
        try {
          // The failure path requeues only when the seed is zero or positive and requeue is set,
          // then rethrows the original throwable.
          if (seed >= 0L && requeue) {
            Object[] args = ReflectionBridge.args(pluginIds, requeueSeed);
            Method method = ReflectionBridge.method(-1894941027945129894L, seed);
            try {
              method.invoke(this, args);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
        }
        catch (IllegalArgumentException e1) {
          throw wrapException(e1);
        }
        throw e;
      }
      try {
        // The normal path requeues only for a strictly positive seed, while the failure path above
        // also accepts zero.
        if (seed > 0L && requeue) {
          Object[] args = ReflectionBridge.args(pluginIds, requeueSeed);
          Method method = ReflectionBridge.method(-1894941027945129894L, seed);
          try {
            method.invoke(this, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      }
      catch (IllegalArgumentException e) {
        throw wrapException(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs as the scheduled Runnable: it resets a field object with false, drains a set field and
   * hands the drained copy to an instance method.
   */
  private void flushPendingPlugins() {
    try {
      long seed = 39336079116128L;
      long handleSeed = seed ^ 0x7dc9ca3c2014L;
      Object scheduled = ReflectionBridge.field(-4204323559461273365L, seed).get(this);
      Object[] args = ReflectionBridge.args(false);
      Method method = ReflectionBridge.method(-4115654199855711874L, seed);
      try {
        // The reset happens before the set is drained.
        method.invoke(scheduled, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet remaining;
      // Copying and clearing happen under the set's own monitor, so writers that lock the same set
      // cannot add an ID between the copy and the clear and have it lost.
      synchronized ((Set) ReflectionBridge.field(-4204511018390457692L, seed).get(this)) {
        remaining = new HashSet<>((Set) ReflectionBridge.field(-4204511018390457692L, seed).get(this));
        Object pending = ReflectionBridge.field(-4204511018390457692L, seed).get(this);
        Object[] clearArgs = ReflectionBridge.noArgs();
        Method clear = ReflectionBridge.method(-4203953542470480921L, seed);
        try {
          clear.invoke(pending, clearArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The copy is handled after the lock is released, so the set is not held locked while the
      // batch is processed.
      Object[] handleArgs = ReflectionBridge.args(remaining, handleSeed);
      Method handle = ReflectionBridge.method(-4203833148992530180L, seed);
      try {
        handle.invoke(this, handleArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a message from a decoded format and three decoded arguments and always throws
   * IllegalArgumentException.
   */
  private static void throwInvalidArgument(int argumentIndex) {
    long seed = 63471174575962L;
    String[] flowGuard = PluginSyncManager.flowGuard();
    String format;
    Object[] formatArgs;
    try {
      // Each slot and salt is written as a sum or difference of constants, and the seed is
      // truncated to its low 32 bits before decoding.
      format = decodeString(147846960 + 24549, -147846960 - 25035, (int) seed);
      formatArgs = new Object[3];
      formatArgs[0] = decodeString(147846960 + 24548, -147846960 - 11765, (int) seed);
      formatArgs[1] = decodeString(147846960 + 24551, -147846960 - 16155, (int) seed);
      // The third argument depends on argumentIndex only when the guard is non-null: 1 selects one
      // entry and any other value selects another. With a null guard it stays null, and
      // String.format renders it as "null".
      if (flowGuard != null) {
        if (argumentIndex == 1) {
          formatArgs[2] = decodeString(147846960 + 24545, -147846960 - 25144, (int) seed);
        }
        else {
          formatArgs[2] = decodeString(147846960 + 24550, 147846960 + 24866, (int) seed);
        }
      }
    }
    catch (IllegalArgumentException e) {
      throw wrapException(e);
    }
    String message = String.format(format, formatArgs);
    throw new IllegalArgumentException(message);
  }

  /**
   * Returns the same instance, so the catch blocks that call it rethrow the exception without
   * wrapping it.
   */
  private static IllegalArgumentException wrapException(IllegalArgumentException e) {
    return e;
  }

  /**
   * slot ^ seed ^ 0x304f, masked to 16 bits, picks the table index. An entry is decoded once and
   * then served from the cache, so later calls with a different salt get the first result.
   */
  private static String decodeString(int slot, int salt, int seed) {
    int index = (slot ^ seed ^ 0x304f) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int shift;
      // The low byte of the entry's first character, read before it is decoded, picks a shift from
      // a fixed table of 256 values; the default covers 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 43; break;
        case 1: shift = 0; break;
        case 2: shift = 90; break;
        case 3: shift = 251; break;
        case 4: shift = 3; break;
        case 5: shift = 169; break;
        case 6: shift = 184; break;
        case 7: shift = 114; break;
        case 8: shift = 50; break;
        case 9: shift = 166; break;
        case 10: shift = 255; break;
        case 11: shift = 147; break;
        case 12: shift = 140; break;
        case 13: shift = 37; break;
        case 14: shift = 135; break;
        case 15: shift = 47; break;
        case 16: shift = 107; break;
        case 17: shift = 48; break;
        case 18: shift = 9; break;
        case 19: shift = 123; break;
        case 20: shift = 139; break;
        case 21: shift = 158; break;
        case 22: shift = 33; break;
        case 23: shift = 5; break;
        case 24: shift = 167; break;
        case 25: shift = 73; break;
        case 26: shift = 61; break;
        case 27: shift = 144; break;
        case 28: shift = 68; break;
        case 29: shift = 35; break;
        case 30: shift = 142; break;
        case 31: shift = 234; break;
        case 32: shift = 178; break;
        case 33: shift = 176; break;
        case 34: shift = 104; break;
        case 35: shift = 81; break;
        case 36: shift = 212; break;
        case 37: shift = 156; break;
        case 38: shift = 7; break;
        case 39: shift = 113; break;
        case 40: shift = 182; break;
        case 41: shift = 95; break;
        case 42: shift = 11; break;
        case 43: shift = 27; break;
        case 44: shift = 165; break;
        case 45: shift = 72; break;
        case 46: shift = 163; break;
        case 47: shift = 164; break;
        case 48: shift = 168; break;
        case 49: shift = 17; break;
        case 50: shift = 134; break;
        case 51: shift = 203; break;
        case 52: shift = 223; break;
        case 53: shift = 171; break;
        case 54: shift = 80; break;
        case 55: shift = 52; break;
        case 56: shift = 235; break;
        case 57: shift = 248; break;
        case 58: shift = 130; break;
        case 59: shift = 219; break;
        case 60: shift = 38; break;
        case 61: shift = 31; break;
        case 62: shift = 148; break;
        case 63: shift = 185; break;
        case 64: shift = 111; break;
        case 65: shift = 183; break;
        case 66: shift = 238; break;
        case 67: shift = 137; break;
        case 68: shift = 41; break;
        case 69: shift = 65; break;
        case 70: shift = 131; break;
        case 71: shift = 96; break;
        case 72: shift = 75; break;
        case 73: shift = 34; break;
        case 74: shift = 84; break;
        case 75: shift = 20; break;
        case 76: shift = 30; break;
        case 77: shift = 99; break;
        case 78: shift = 69; break;
        case 79: shift = 44; break;
        case 80: shift = 85; break;
        case 81: shift = 253; break;
        case 82: shift = 105; break;
        case 83: shift = 157; break;
        case 84: shift = 201; break;
        case 85: shift = 146; break;
        case 86: shift = 187; break;
        case 87: shift = 122; break;
        case 88: shift = 213; break;
        case 89: shift = 1; break;
        case 90: shift = 215; break;
        case 91: shift = 32; break;
        case 92: shift = 46; break;
        case 93: shift = 173; break;
        case 94: shift = 172; break;
        case 95: shift = 209; break;
        case 96: shift = 211; break;
        case 97: shift = 174; break;
        case 98: shift = 217; break;
        case 99: shift = 236; break;
        case 100: shift = 177; break;
        case 101: shift = 66; break;
        case 102: shift = 26; break;
        case 103: shift = 225; break;
        case 104: shift = 77; break;
        case 105: shift = 153; break;
        case 106: shift = 106; break;
        case 107: shift = 245; break;
        case 108: shift = 101; break;
        case 109: shift = 93; break;
        case 110: shift = 53; break;
        case 111: shift = 208; break;
        case 112: shift = 216; break;
        case 113: shift = 194; break;
        case 114: shift = 141; break;
        case 115: shift = 138; break;
        case 116: shift = 195; break;
        case 117: shift = 193; break;
        case 118: shift = 15; break;
        case 119: shift = 179; break;
        case 120: shift = 186; break;
        case 121: shift = 249; break;
        case 122: shift = 228; break;
        case 123: shift = 112; break;
        case 124: shift = 117; break;
        case 125: shift = 98; break;
        case 126: shift = 103; break;
        case 127: shift = 23; break;
        case 128: shift = 152; break;
        case 129: shift = 149; break;
        case 130: shift = 89; break;
        case 131: shift = 124; break;
        case 132: shift = 76; break;
        case 133: shift = 102; break;
        case 134: shift = 29; break;
        case 135: shift = 108; break;
        case 136: shift = 237; break;
        case 137: shift = 70; break;
        case 138: shift = 136; break;
        case 139: shift = 54; break;
        case 140: shift = 198; break;
        case 141: shift = 227; break;
        case 142: shift = 247; break;
        case 143: shift = 222; break;
        case 144: shift = 19; break;
        case 145: shift = 10; break;
        case 146: shift = 36; break;
        case 147: shift = 16; break;
        case 148: shift = 87; break;
        case 149: shift = 88; break;
        case 150: shift = 161; break;
        case 151: shift = 210; break;
        case 152: shift = 189; break;
        case 153: shift = 151; break;
        case 154: shift = 246; break;
        case 155: shift = 60; break;
        case 156: shift = 28; break;
        case 157: shift = 39; break;
        case 158: shift = 51; break;
        case 159: shift = 241; break;
        case 160: shift = 125; break;
        case 161: shift = 132; break;
        case 162: shift = 229; break;
        case 163: shift = 240; break;
        case 164: shift = 242; break;
        case 165: shift = 55; break;
        case 166: shift = 64; break;
        case 167: shift = 18; break;
        case 168: shift = 62; break;
        case 169: shift = 25; break;
        case 170: shift = 120; break;
        case 171: shift = 63; break;
        case 172: shift = 57; break;
        case 173: shift = 13; break;
        case 174: shift = 175; break;
        case 175: shift = 196; break;
        case 176: shift = 92; break;
        case 177: shift = 224; break;
        case 178: shift = 2; break;
        case 179: shift = 250; break;
        case 180: shift = 170; break;
        case 181: shift = 162; break;
        case 182: shift = 45; break;
        case 183: shift = 6; break;
        case 184: shift = 188; break;
        case 185: shift = 197; break;
        case 186: shift = 202; break;
        case 187: shift = 97; break;
        case 188: shift = 4; break;
        case 189: shift = 128; break;
        case 190: shift = 110; break;
        case 191: shift = 67; break;
        case 192: shift = 143; break;
        case 193: shift = 221; break;
        case 194: shift = 191; break;
        case 195: shift = 239; break;
        case 196: shift = 218; break;
        case 197: shift = 14; break;
        case 198: shift = 115; break;
        case 199: shift = 150; break;
        case 200: shift = 199; break;
        case 201: shift = 49; break;
        case 202: shift = 58; break;
        case 203: shift = 252; break;
        case 204: shift = 71; break;
        case 205: shift = 40; break;
        case 206: shift = 254; break;
        case 207: shift = 21; break;
        case 208: shift = 244; break;
        case 209: shift = 206; break;
        case 210: shift = 220; break;
        case 211: shift = 83; break;
        case 212: shift = 200; break;
        case 213: shift = 154; break;
        case 214: shift = 86; break;
        case 215: shift = 204; break;
        case 216: shift = 243; break;
        case 217: shift = 12; break;
        case 218: shift = 79; break;
        case 219: shift = 230; break;
        case 220: shift = 231; break;
        case 221: shift = 180; break;
        case 222: shift = 8; break;
        case 223: shift = 78; break;
        case 224: shift = 207; break;
        case 225: shift = 119; break;
        case 226: shift = 22; break;
        case 227: shift = 24; break;
        case 228: shift = 109; break;
        case 229: shift = 127; break;
        case 230: shift = 159; break;
        case 231: shift = 42; break;
        case 232: shift = 100; break;
        case 233: shift = 233; break;
        case 234: shift = 94; break;
        case 235: shift = 129; break;
        case 236: shift = 126; break;
        case 237: shift = 91; break;
        case 238: shift = 160; break;
        case 239: shift = 232; break;
        case 240: shift = 56; break;
        case 241: shift = 190; break;
        case 242: shift = 59; break;
        case 243: shift = 205; break;
        case 244: shift = 121; break;
        case 245: shift = 192; break;
        case 246: shift = 214; break;
        case 247: shift = 226; break;
        case 248: shift = 82; break;
        case 249: shift = 133; break;
        case 250: shift = 118; break;
        case 251: shift = 145; break;
        case 252: shift = 155; break;
        case 253: shift = 74; break;
        case 254: shift = 181; break;
        default: shift = 116; break;
      }
      int mixed;
      // mixed is salt ^ seed, and the even key is its low byte minus the shift, wrapped into 0 to
      // 255. A low byte of 10 with shift 43 gives -33, which becomes 223.
      int evenKey = ((mixed = salt ^ seed) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd key uses the second byte of mixed in the same way, so even and odd positions start
      // from separate keys.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char c = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (c ^ evenKey);
          // (k >>> 3 | k << 5) & 0xff rotates the 8-bit key right by three, and the decoded
          // character is then mixed in; a key of 1 rotates to 32 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // The interned result fills the cache slot, so this index is never decoded again.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * T is inferred as RuntimeException at the call sites, and the erased cast lets any throwable,
   * including a checked one, escape undeclared. The RuntimeException return type lets callers
   * write throw rethrow(x) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
