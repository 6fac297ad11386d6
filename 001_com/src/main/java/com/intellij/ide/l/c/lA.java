/*
 * Stores an owner and two flags at construction and overrides lf's l(boolean, long), which either
 * calls super.l or hands a Runnable bound to c() to the Application. Most calls to other code go
 * through Method and accessor objects that com.jetbrains.codeWithMe.model.v resolves from a
 * numeric constant and a key. Any InvocationTargetException is unwrapped so the target's own
 * exception reaches the caller through rethrow. Strings come from a seven-entry table g, built
 * once in the static initializer and decoded per slot into the cache h by c(int, int, int). Keys
 * passed between methods are 64-bit values XORed with fixed constants, and int pairs carry them as
 * high and low halves.
 */
package com.intellij.ide.l.c;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps its owner and two booleans fixed after construction; its behaviour lives in the l(boolean,
 * long) override, the private Runnable body c(), and private static helpers that resolve and
 * invoke checks through reflection.
 */
final class lA extends lf {
  /**
   * Result of the first check in the constructor, run on the payload with a key derived from the
   * constructor key; final, so it is never reassigned.
   */
  private final boolean B;
  /**
   * Result of the second constructor check, which passes the payload with an int pair instead of a
   * long; it is set only if the first check did not throw.
   */
  private final boolean p;
  /**
   * The owning cO, assigned in the constructor after the null checks, so it is still unset while
   * lf's constructor runs.
   */
  final cO this$0;

  // Builds the encoded string table; its entries are decoded lazily by c(int, int, int).
  static {
    // Holds exactly seven decoded chunks; the two sources together must split into seven chunks,
    // because count indexes this array with no bound check.
    String[] decoded = new String[7];
    int count = 0;
    String source = "";
    int sourceLength = ""
        .length();
    // The first chunk length is fixed here; each later length is read from the char that sits
    // right after the previous chunk.
    char chunkLength = ')';
    // Starts at -1 because the loop pre-increments position to step over the length char before
    // each chunk; for the first chunk that gives 0.
    int position = -1;
    outer:
    while (true) {
      // Chunks from the first source use mask 48 and those from the second use mask 83; each char
      // is XORed with mask ^ salt, where salt cycles through seven values by char index, so index
      // 0 under mask 48 is XORed with 48 ^ 61 = 13, and index 7 uses 13 again.
      int mask = 48;
      position++;
      String chunk = source.substring(position, position + chunkLength);
      // -1 marks a chunk from the first source and 0 one from the second; the two branches below
      // differ only in what they do when their source runs out.
      int mode = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int salt;
          switch (index % 7) {
            case 0: {
              salt = 61;
              break;
            }
            case 1: {
              salt = 87;
              break;
            }
            case 2: {
              salt = 82;
              break;
            }
            case 3: {
              salt = 43;
              break;
            }
            case 4: {
              salt = 103;
              break;
            }
            case 5: {
              salt = 23;
              break;
            }
            default: {
              salt = 74;
              break;
            }
          }
          chars[index] = (char) (chars[index] ^ (mask ^ salt));
          index++;
        } while (index < chars.length);
        // Interned, so equal decoded entries share one String instance.
        String value = new String(chars).intern();
        if (mode == 0) {
          decoded[count++] = value;
          // After the last chunk of the second source, the table is published to g and the empty
          // cache h is created; both final fields are set only here.
          if ((position += chunkLength) >= sourceLength) {
            g = decoded;
            h = new String[7];
            break outer;
          }
          // The char right after a chunk gives the next chunk's length; position++ on the next
          // pass then steps over it.
          chunkLength = source.charAt(position);
        } else {
          decoded[count++] = value;
          // While the first source still has chunks, continue outer restarts with mask 48 and mode
          // -1 for the next one.
          if ((position += chunkLength) < sourceLength) {
            chunkLength = source.charAt(position);
            continue outer;
          }
          // First source exhausted: switch to the second source, whose first chunk length is 23
          // and whose position again starts at -1.
          source = "";
          sourceLength = ""
              .length();
          chunkLength = '\u0017';
          position = -1;
        }
        // Reached only for second-source chunks or at the switch to that source, so every chunk
        // from here on uses mask 83; index 0 then XORs with 83 ^ 61 = 110.
        mask = 83;
        position++;
        chunk = source.substring(position, position + chunkLength);
        mode = 0;
      }
    }
  }

  /**
   * Passes a transformed key, plus either the payload or null depending on l(int, int, String), to
   * lf's constructor. It then rejects a null state or title, records the owner and computes B and
   * p. Each callee receives the caller's key XORed with a constant of its own, so every call gets
   * a different key derived from the same input.
   */
  lA(cO owner, final String txId, @NotNull final com.intellij.ide.l.o coroutines, @NotNull long key,
     @NotNull final com.intellij.ide.api.H state,
     com.intellij.ide.l.l.@NlsContexts.DetailedDescription s title,
     @NlsContexts.DetailedDescription com.intellij.ide.coroutines.U listener, final String payload) {
    // These arguments are evaluated before any null check, so a null state or title still reaches
    // lf's constructor first. The key for l is split into halves: if key ^ constant is
    // 0x1FFFFFFFF, the high int is 1 and the low int is -1. When l returns true, null is passed
    // instead of the payload.
    super(key ^ 0x2e412a740129L, owner, txId, coroutines, state, title, listener,
        l((int) ((key ^ 0x30d45180cb73L) >>> 32), (int) ((key ^ 0x30d45180cb73L) << 32 >>> 32), payload) ? null : payload);
    long stringKey = key ^ 0x35ae710fa00aL;
    long saltKey = key ^ 0x7ff2a4baaab6L;
    // saltHigh and saltLow carry the 64-bit saltKey as two ints for the second check; l(int, int,
    // String) shows how such a pair is joined back.
    int saltHigh = (int) (saltKey >>> 32);
    int saltLow = (int) (saltKey << 32 >>> 32);
    // T(int) throws IllegalArgumentException on every path, so construction stops here for a null
    // state (index 0) or a null title (index 1).
    if (state == null) {
      T(0);
    }
    if (title == null) {
      T(1);
    }
    this$0 = owner;
    // Each check resolves a Method from a constant and the key, invokes it as a static method
    // (null receiver) and unboxes its Boolean; a null result would fail at the unboxing with a
    // NullPointerException.
    try {
      Object[] stringArgs = com.jetbrains.codeWithMe.model.v.a(payload, stringKey);
      Method stringCheck = com.jetbrains.codeWithMe.model.v.d(-4735701548327615654L, key);
      boolean stringResult;
      try {
        stringResult = (Boolean) stringCheck.invoke(null, stringArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      B = stringResult;
      Object[] saltArgs = com.jetbrains.codeWithMe.model.v.a(saltHigh, saltLow, payload);
      Method saltCheck = com.jetbrains.codeWithMe.model.v.d(-4735773279103841846L, key);
      boolean saltResult;
      try {
        saltResult = (Boolean) saltCheck.invoke(null, saltArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      p = saltResult;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns true at once when the first check passes on the payload. Otherwise it returns the
   * second check's result, except that when cK.l() returns null the false first result is returned
   * and the second check is skipped.
   */
  private static boolean l(int high, int low, String payload) {
    try {
      // Rebuilds the 64-bit key: the high int goes into the top half and the low int is
      // zero-extended by the <<32>>>32 pair, so high = 1, low = -1 gives 0x1FFFFFFFF rather than
      // the -1 that a plain widening OR would produce.
      long key = (long) high << 32 | (long) low << 32 >>> 32;
      long stringKey = key ^ 0x57a208f6b79L;
      long saltKey = key ^ 0x4f26f53a61c5L;
      int saltHigh = (int) (saltKey >>> 32);
      int saltLow = (int) (saltKey << 32 >>> 32);
      // Read before the checks run, but only whether it is null matters here.
      String[] flags = cK.l();
      Object[] stringArgs = com.jetbrains.codeWithMe.model.v.a(payload, stringKey);
      Method stringCheck = com.jetbrains.codeWithMe.model.v.d(8445472353523763241L, key);
      boolean result;
      try {
        result = (Boolean) stringCheck.invoke(null, stringArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A true first result, or a null flags array, skips the second check entirely.
      if (flags == null || result) {
        return result;
      }
      Object[] saltArgs = com.jetbrains.codeWithMe.model.v.a(saltHigh, saltLow, payload);
      Method saltCheck = com.jetbrains.codeWithMe.model.v.d(8445401174701130425L, key);
      try {
        result = (Boolean) saltCheck.invoke(null, saltArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Invokes one resolved static check with a table string and the payload; the table slot depends
   * on the low 32 bits of the key through (int) key.
   */
  private static boolean T(String payload, long key) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.v.a(c(2135916720 + (char) -28352, -2135916720 + -(char) -2378,
          (int) key), payload);
      Method method = com.jetbrains.codeWithMe.model.v.d(2089891004571732264L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same shape as T(String, long), but takes the key as a high/low int pair and rebuilds it before
   * both the string lookup and the Method lookup.
   */
  private static boolean c(int high, int low, String payload) {
    try {
      long key = (long) high << 32 | (long) low << 32 >>> 32;
      Object[] args = com.jetbrains.codeWithMe.model.v.a(c(-1427876580 - -(char) -14799, 1427876580 - (char) -18860,
          (int) key), payload);
      Method method = com.jetbrains.codeWithMe.model.v.d(1710385543939703700L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Chooses between calling super.l and handing c() to the Application. It returns silently when
   * cK.l() is null and calls super.l at once when allowed is true. Otherwise the sign of
   * validUntil gates the rest: with validUntil = 0 and the first flag false it returns without
   * calling super.l, and with validUntil = 5 and both flags false it calls super.l. Past those
   * gates, a looked-up object yields a status whose check decides between super.l and scheduling
   * c().
   */
  @Override
  public void l(boolean allowed, long validUntil) {
    try {
      // Each derived key is validUntil XORed with its own constant; superKey is validUntil itself,
      // since XOR with 0 leaves it unchanged.
      long lookupKey = validUntil ^ 0x2981f56c6bb2L;
      long settingsKey = validUntil ^ 0x66d3bed0c50aL;
      long statusKey = validUntil ^ 0x5666b5a6d38dL;
      long checkKey = validUntil ^ 0x26cc8769e8c0L;
      int checkHigh = (int) (checkKey >>> 32);
      int checkLow = (int) (checkKey << 32 >>> 32);
      long superKey = validUntil ^ 0L;
      String[] flags = cK.l();
      // A null from cK.l() ends the call without calling super.l or scheduling anything.
      if (flags == null) {
        return;
      }
      if (allowed) {
        super.l(allowed, superKey);
        return;
      }

      // Resolve the lookup target from the outer instance when either flag is set.
      Object target = this;
      Object[] lookupArgs = flags;
      // For a non-negative validUntil, the lookup runs on an object reached from this, with
      // lookupKey as its argument. For a negative one, it runs on this with the flags array as its
      // argument list.
      if (validUntil >= 0L) {
        // Both flags are boolean fields read off this through resolved accessors; the second
        // matters only when the first is false and validUntil is positive.
        if (!com.jetbrains.codeWithMe.model.v.c(-6242827060425455622L, validUntil).getBoolean(this)) {
          if (validUntil <= 0L) {
            return;
          }
          if (!com.jetbrains.codeWithMe.model.v.c(-6242570673298697468L, validUntil).getBoolean(this)) {
            super.l(allowed, superKey);
            return;
          }
        }
        // Reads an object held by this, then a second object held by that one; the second becomes
        // the lookup receiver.
        Object outer = com.jetbrains.codeWithMe.model.v.c(-6242667140330867284L, validUntil).get(this);
        target = com.jetbrains.codeWithMe.model.v.c(-6184340578247894450L, validUntil).get(outer);
        lookupArgs = com.jetbrains.codeWithMe.model.v.a(lookupKey);
      }
      Method lookup = com.jetbrains.codeWithMe.model.v.d(-6194924683674128060L, validUntil);
      com.intellij.ide.l.p found;
      try {
        found = (com.intellij.ide.l.p) lookup.invoke(target, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      c_ status;
      // A positive validUntil with no lookup result falls back to a status read from a static
      // field (null receiver); in every other case the details step runs on found.
      if (validUntil > 0L && found == null) {
        status = (c_) com.jetbrains.codeWithMe.model.v.c(-6184777446132738360L, validUntil).get(null);
      } else {
        // The details call gets its argument list from v.d() when validUntil is positive and from
        // flags otherwise.
        Object[] detailsArgs = validUntil > 0L ? com.jetbrains.codeWithMe.model.v.d() : flags;
        Method detailsGetter = com.jetbrains.codeWithMe.model.v.d(-6185292091283054414L, validUntil);
        com.intellij.l.k.l details;
        try {
          details = (com.intellij.l.k.l) detailsGetter.invoke(found, detailsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With details present, the status comes from a call on the owner-side object with three
        // values: the settings fetched from the holder, statusKey and found. With no details, the
        // same static fallback status is used.
        if (details != null) {
          // outer and sameOuter come through the same accessor on this, so they name the same
          // object unless it changes between the two reads.
          Object outer = com.jetbrains.codeWithMe.model.v.c(-6242667140330867284L, validUntil).get(this);
          Object sameOuter = com.jetbrains.codeWithMe.model.v.c(-6242667140330867284L, validUntil).get(this);
          Object holder = com.jetbrains.codeWithMe.model.v.c(-6184340578247894450L, validUntil).get(sameOuter);
          Object[] settingsArgs = com.jetbrains.codeWithMe.model.v.a(settingsKey);
          Method settingsGetter = com.jetbrains.codeWithMe.model.v.d(-6196693591354440004L, validUntil);
          Object settings;
          try {
            settings = settingsGetter.invoke(holder, settingsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] statusArgs = com.jetbrains.codeWithMe.model.v.a(settings, statusKey, found);
          Method statusGetter = com.jetbrains.codeWithMe.model.v.d(-6185034504225744085L, validUntil);
          try {
            status = (c_) statusGetter.invoke(outer, statusArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          status = (c_) com.jetbrains.codeWithMe.model.v.c(-6184777446132738360L, validUntil).get(null);
        }
      }

      // For a non-negative validUntil, checked becomes the status check's result for the
      // checkHigh/checkLow pair; true calls super.l, and false schedules c().
      Object checked = flags;
      if (validUntil >= 0L) {
        Object[] checkArgs = com.jetbrains.codeWithMe.model.v.a(checkHigh, checkLow);
        Method statusCheck = com.jetbrains.codeWithMe.model.v.d(-6183661817692892545L, validUntil);
        try {
          checked = statusCheck.invoke(status, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if ((Boolean) checked) {
        super.l(allowed, superKey);
        return;
      }

      // The Runnable bound to c() is passed to a method resolved on the Application instance, so
      // c() runs when and where that method decides, not inside this call.
      Application application = ApplicationManager.getApplication();
      Object[] runArgs = com.jetbrains.codeWithMe.model.v.a((Runnable) this::c);
      Method runner = com.jetbrains.codeWithMe.model.v.d(-6178397996696053500L, validUntil);
      try {
        runner.invoke(application, runArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Pushes an update into a session object obtained from the owner. It fetches the session,
   * fetches a value from a holder reached through the owner, and then calls the update method on
   * the session with updateKey, that value, false and a boolean field of this.
   */
  private void c() {
    try {
      // The key is a fixed constant because c() runs as a parameterless Runnable and gets no key
      // from its caller; every other key in this method is derived from it.
      long key = 79346590493005L;
      long sessionKey = key ^ 0x3cd31daa1661L;
      long valueKey = key ^ 0x6ecd42e68394L;
      int valueHigh = (int) (valueKey >>> 32);
      int valueLow = (int) (valueKey << 32 >>> 32);
      long updateKey = key ^ 0x57f68a1c91afL;
      Object outer = com.jetbrains.codeWithMe.model.v.c(3149590394898200388L, key).get(this);
      Object[] sessionArgs = com.jetbrains.codeWithMe.model.v.a(sessionKey);
      Method sessionGetter = com.jetbrains.codeWithMe.model.v.d(2928482193354258198L, key);
      Object session;
      try {
        session = sessionGetter.invoke(outer, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Re-reads the owner-side object through the same accessor as outer, then takes the holder
      // from that object.
      Object sameOuter = com.jetbrains.codeWithMe.model.v.c(3149590394898200388L, key).get(this);
      Object holder = com.jetbrains.codeWithMe.model.v.c(2937701056851777702L, key).get(sameOuter);
      Object[] valueArgs = com.jetbrains.codeWithMe.model.v.a(valueHigh, valueLow);
      Method valueGetter = com.jetbrains.codeWithMe.model.v.d(2943435198348347397L, key);
      Object value;
      try {
        value = valueGetter.invoke(holder, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = com.jetbrains.codeWithMe.model.v.a(updateKey, value, false,
          com.jetbrains.codeWithMe.model.v.c(3149686870782382572L, key).getBoolean(this));
      Method update = com.jetbrains.codeWithMe.model.v.d(2939205564166684835L, key);
      try {
        update.invoke(session, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws an IllegalArgumentException built from an encoded format and encoded arguments.
  private static void T(int index) {
    // A fixed key, since T(int) is called with only an index; every string here comes from c(int,
    // int, int) with (int) key.
    long key = 37487784560427L;
    String[] flags = cK.l();
    // The format string is decoded first, and the three arguments fill it in order.
    String format = c(1310044650 - (char) -22659, 1310044650 - (char) -26209, (int) key);
    Object[] args = new Object[3];

    // When cK.l() returns null, args[0] stays null while the other two arguments are still
    // decoded.
    if (flags != null) {
      // Index 1 picks one argument string; 0 and every other index share the default one.
      switch (index) {
        case 1: {
          args[0] = c(1310044650 - (char) -22657, 1310044650 - (char) -24297, (int) key);
          break;
        }
        default: {
          args[0] = c(1310044650 - (char) -22658, -1310044650 - -(char) -31050, (int) key);
          break;
        }
      }
    }

    args[1] = c(1310044650 - (char) -22656, 1310044650 - 25859, (int) key);
    args[2] = c(1310044650 - (char) -22655, 1310044650 - (char) -25879, (int) key);
    // Every path ends here in a throw, so callers never continue past T(int).
    throw new IllegalArgumentException(String.format(format, args));
  }

  // Decodes the string at the slot derived from the seeds and caches it.
  private static String c(int seed1, int seed2, int key) {
    // Only the low 16 bits of seed1 ^ key ^ 3412 pick the slot, and the result must lie in 0..6 to
    // index the seven-entry tables.
    int slot = (seed1 ^ key ^ 3412) & 0xFFFF;
    String algorithm = h[slot];
    // Each slot is decoded once and cached in h. Later calls for that slot return the cached
    // string even if their seed2 differs, so the first decode's seed2 fixes the result.
    if (algorithm == null) {
      char[] charArray = g[slot].toCharArray();
      int step = -1;
      // The low byte of the first encoded char selects step from this 256-case table; that same
      // char is then decoded in the loop below.
      switch (charArray[0] & 255) {
        case 0: {
          step = 74;
          break;
        }
        case 1: {
          step = 45;
          break;
        }
        case 2: {
          step = 32;
          break;
        }
        case 3: {
          step = 235;
          break;
        }
        case 4: {
          step = 94;
          break;
        }
        case 5: {
          step = 248;
          break;
        }
        case 6: {
          step = 43;
          break;
        }
        case 7: {
          step = 179;
          break;
        }
        case 8: {
          step = 61;
          break;
        }
        case 9: {
          step = 98;
          break;
        }
        case 10: {
          step = 126;
          break;
        }
        case 11: {
          step = 15;
          break;
        }
        case 12: {
          step = 107;
          break;
        }
        case 13: {
          step = 20;
          break;
        }
        case 14: {
          step = 165;
          break;
        }
        case 15: {
          step = 219;
          break;
        }
        case 16: {
          step = 120;
          break;
        }
        case 17: {
          step = 5;
          break;
        }
        case 18: {
          step = 150;
          break;
        }
        case 19: {
          step = 207;
          break;
        }
        case 20: {
          step = 162;
          break;
        }
        case 21: {
          step = 17;
          break;
        }
        case 22: {
          step = 250;
          break;
        }
        case 23: {
          step = 218;
          break;
        }
        case 24: {
          step = 72;
          break;
        }
        case 25: {
          step = 108;
          break;
        }
        case 26: {
          step = 89;
          break;
        }
        case 27: {
          step = 95;
          break;
        }
        case 28: {
          step = 118;
          break;
        }
        case 29: {
          step = 121;
          break;
        }
        case 30: {
          step = 203;
          break;
        }
        case 31: {
          step = 25;
          break;
        }
        case 32: {
          step = 123;
          break;
        }
        case 33: {
          step = 124;
          break;
        }
        case 34: {
          step = 251;
          break;
        }
        case 35: {
          step = 110;
          break;
        }
        case 36: {
          step = 41;
          break;
        }
        case 37: {
          step = 84;
          break;
        }
        case 38: {
          step = 178;
          break;
        }
        case 39: {
          step = 253;
          break;
        }
        case 40: {
          step = 246;
          break;
        }
        case 41: {
          step = 26;
          break;
        }
        case 42: {
          step = 232;
          break;
        }
        case 43: {
          step = 56;
          break;
        }
        case 44: {
          step = 101;
          break;
        }
        case 45: {
          step = 67;
          break;
        }
        case 46: {
          step = 228;
          break;
        }
        case 47: {
          step = 212;
          break;
        }
        case 48: {
          step = 199;
          break;
        }
        case 49: {
          step = 76;
          break;
        }
        case 50: {
          step = 68;
          break;
        }
        case 51: {
          step = 183;
          break;
        }
        case 52: {
          step = 164;
          break;
        }
        case 53: {
          step = 197;
          break;
        }
        case 54: {
          step = 63;
          break;
        }
        case 55: {
          step = 214;
          break;
        }
        case 56: {
          step = 8;
          break;
        }
        case 57: {
          step = 103;
          break;
        }
        case 58: {
          step = 92;
          break;
        }
        case 59: {
          step = 55;
          break;
        }
        case 60: {
          step = 200;
          break;
        }
        case 61: {
          step = 211;
          break;
        }
        case 62: {
          step = 242;
          break;
        }
        case 63: {
          step = 78;
          break;
        }
        case 64: {
          step = 6;
          break;
        }
        case 65: {
          step = 47;
          break;
        }
        case 66: {
          step = 174;
          break;
        }
        case 67: {
          step = 66;
          break;
        }
        case 68: {
          step = 0;
          break;
        }
        case 69: {
          step = 60;
          break;
        }
        case 70: {
          step = 54;
          break;
        }
        case 71: {
          step = 90;
          break;
        }
        case 72: {
          step = 11;
          break;
        }
        case 73: {
          step = 168;
          break;
        }
        case 74: {
          step = 237;
          break;
        }
        case 75: {
          step = 144;
          break;
        }
        case 76: {
          step = 155;
          break;
        }
        case 77: {
          step = 19;
          break;
        }
        case 78: {
          step = 195;
          break;
        }
        case 79: {
          step = 147;
          break;
        }
        case 80: {
          step = 148;
          break;
        }
        case 81: {
          step = 130;
          break;
        }
        case 82: {
          step = 87;
          break;
        }
        case 83: {
          step = 143;
          break;
        }
        case 84: {
          step = 1;
          break;
        }
        case 85: {
          step = 223;
          break;
        }
        case 86: {
          step = 21;
          break;
        }
        case 87: {
          step = 146;
          break;
        }
        case 88: {
          step = 58;
          break;
        }
        case 89: {
          step = 113;
          break;
        }
        case 90: {
          step = 234;
          break;
        }
        case 91: {
          step = 152;
          break;
        }
        case 92: {
          step = 13;
          break;
        }
        case 93: {
          step = 187;
          break;
        }
        case 94: {
          step = 185;
          break;
        }
        case 95: {
          step = 255;
          break;
        }
        case 96: {
          step = 189;
          break;
        }
        case 97: {
          step = 238;
          break;
        }
        case 98: {
          step = 201;
          break;
        }
        case 99: {
          step = 75;
          break;
        }
        case 100: {
          step = 239;
          break;
        }
        case 101: {
          step = 202;
          break;
        }
        case 102: {
          step = 222;
          break;
        }
        case 103: {
          step = 99;
          break;
        }
        case 104: {
          step = 215;
          break;
        }
        case 105: {
          step = 176;
          break;
        }
        case 106: {
          step = 142;
          break;
        }
        case 107: {
          step = 186;
          break;
        }
        case 108: {
          step = 140;
          break;
        }
        case 109: {
          step = 65;
          break;
        }
        case 110: {
          step = 190;
          break;
        }
        case 111: {
          step = 102;
          break;
        }
        case 112: {
          step = 224;
          break;
        }
        case 113: {
          step = 115;
          break;
        }
        case 114: {
          step = 37;
          break;
        }
        case 115: {
          step = 122;
          break;
        }
        case 116: {
          step = 83;
          break;
        }
        case 117: {
          step = 128;
          break;
        }
        case 118: {
          step = 230;
          break;
        }
        case 119: {
          step = 159;
          break;
        }
        case 120: {
          step = 188;
          break;
        }
        case 121: {
          step = 136;
          break;
        }
        case 122: {
          step = 138;
          break;
        }
        case 123: {
          step = 227;
          break;
        }
        case 124: {
          step = 2;
          break;
        }
        case 125: {
          step = 245;
          break;
        }
        case 126: {
          step = 206;
          break;
        }
        case 127: {
          step = 153;
          break;
        }
        case 128: {
          step = 217;
          break;
        }
        case 129: {
          step = 16;
          break;
        }
        case 130: {
          step = 59;
          break;
        }
        case 131: {
          step = 9;
          break;
        }
        case 132: {
          step = 88;
          break;
        }
        case 133: {
          step = 71;
          break;
        }
        case 134: {
          step = 243;
          break;
        }
        case 135: {
          step = 240;
          break;
        }
        case 136: {
          step = 184;
          break;
        }
        case 137: {
          step = 193;
          break;
        }
        case 138: {
          step = 51;
          break;
        }
        case 139: {
          step = 139;
          break;
        }
        case 140: {
          step = 127;
          break;
        }
        case 141: {
          step = 106;
          break;
        }
        case 142: {
          step = 35;
          break;
        }
        case 143: {
          step = 27;
          break;
        }
        case 144: {
          step = 64;
          break;
        }
        case 145: {
          step = 158;
          break;
        }
        case 146: {
          step = 133;
          break;
        }
        case 147: {
          step = 7;
          break;
        }
        case 148: {
          step = 208;
          break;
        }
        case 149: {
          step = 57;
          break;
        }
        case 150: {
          step = 50;
          break;
        }
        case 151: {
          step = 12;
          break;
        }
        case 152: {
          step = 82;
          break;
        }
        case 153: {
          step = 241;
          break;
        }
        case 154: {
          step = 18;
          break;
        }
        case 155: {
          step = 100;
          break;
        }
        case 156: {
          step = 249;
          break;
        }
        case 157: {
          step = 80;
          break;
        }
        case 158: {
          step = 181;
          break;
        }
        case 159: {
          step = 69;
          break;
        }
        case 160: {
          step = 229;
          break;
        }
        case 161: {
          step = 96;
          break;
        }
        case 162: {
          step = 198;
          break;
        }
        case 163: {
          step = 157;
          break;
        }
        case 164: {
          step = 93;
          break;
        }
        case 165: {
          step = 173;
          break;
        }
        case 166: {
          step = 4;
          break;
        }
        case 167: {
          step = 182;
          break;
        }
        case 168: {
          step = 79;
          break;
        }
        case 169: {
          step = 30;
          break;
        }
        case 170: {
          step = 10;
          break;
        }
        case 171: {
          step = 175;
          break;
        }
        case 172: {
          step = 129;
          break;
        }
        case 173: {
          step = 119;
          break;
        }
        case 174: {
          step = 86;
          break;
        }
        case 175: {
          step = 194;
          break;
        }
        case 176: {
          step = 213;
          break;
        }
        case 177: {
          step = 236;
          break;
        }
        case 178: {
          step = 141;
          break;
        }
        case 179: {
          step = 180;
          break;
        }
        case 180: {
          step = 14;
          break;
        }
        case 181: {
          step = 3;
          break;
        }
        case 182: {
          step = 28;
          break;
        }
        case 183: {
          step = 112;
          break;
        }
        case 184: {
          step = 161;
          break;
        }
        case 185: {
          step = 167;
          break;
        }
        case 186: {
          step = 233;
          break;
        }
        case 187: {
          step = 171;
          break;
        }
        case 188: {
          step = 40;
          break;
        }
        case 189: {
          step = 49;
          break;
        }
        case 190: {
          step = 244;
          break;
        }
        case 191: {
          step = 29;
          break;
        }
        case 192: {
          step = 145;
          break;
        }
        case 193: {
          step = 85;
          break;
        }
        case 194: {
          step = 33;
          break;
        }
        case 195: {
          step = 254;
          break;
        }
        case 196: {
          step = 205;
          break;
        }
        case 197: {
          step = 172;
          break;
        }
        case 198: {
          step = 160;
          break;
        }
        case 199: {
          step = 31;
          break;
        }
        case 200: {
          step = 42;
          break;
        }
        case 201: {
          step = 226;
          break;
        }
        case 202: {
          step = 156;
          break;
        }
        case 203: {
          step = 163;
          break;
        }
        case 204: {
          step = 52;
          break;
        }
        case 205: {
          step = 220;
          break;
        }
        case 206: {
          step = 117;
          break;
        }
        case 207: {
          step = 209;
          break;
        }
        case 208: {
          step = 210;
          break;
        }
        case 209: {
          step = 22;
          break;
        }
        case 210: {
          step = 105;
          break;
        }
        case 211: {
          step = 24;
          break;
        }
        case 212: {
          step = 154;
          break;
        }
        case 213: {
          step = 73;
          break;
        }
        case 214: {
          step = 252;
          break;
        }
        case 215: {
          step = 125;
          break;
        }
        case 216: {
          step = 131;
          break;
        }
        case 217: {
          step = 91;
          break;
        }
        case 218: {
          step = 135;
          break;
        }
        case 219: {
          step = 48;
          break;
        }
        case 220: {
          step = 166;
          break;
        }
        case 221: {
          step = 44;
          break;
        }
        case 222: {
          step = 97;
          break;
        }
        case 223: {
          step = 137;
          break;
        }
        case 224: {
          step = 149;
          break;
        }
        case 225: {
          step = 109;
          break;
        }
        case 226: {
          step = 34;
          break;
        }
        case 227: {
          step = 221;
          break;
        }
        case 228: {
          step = 191;
          break;
        }
        case 229: {
          step = 204;
          break;
        }
        case 230: {
          step = 247;
          break;
        }
        case 231: {
          step = 169;
          break;
        }
        case 232: {
          step = 177;
          break;
        }
        case 233: {
          step = 170;
          break;
        }
        case 234: {
          step = 53;
          break;
        }
        case 235: {
          step = 46;
          break;
        }
        case 236: {
          step = 77;
          break;
        }
        case 237: {
          step = 39;
          break;
        }
        case 238: {
          step = 23;
          break;
        }
        case 239: {
          step = 36;
          break;
        }
        case 240: {
          step = 132;
          break;
        }
        case 241: {
          step = 231;
          break;
        }
        case 242: {
          step = 116;
          break;
        }
        case 243: {
          step = 134;
          break;
        }
        case 244: {
          step = 104;
          break;
        }
        case 245: {
          step = 70;
          break;
        }
        case 246: {
          step = 192;
          break;
        }
        case 247: {
          step = 151;
          break;
        }
        case 248: {
          step = 196;
          break;
        }
        case 249: {
          step = 81;
          break;
        }
        case 250: {
          step = 111;
          break;
        }
        case 251: {
          step = 216;
          break;
        }
        case 252: {
          step = 38;
          break;
        }
        case 253: {
          step = 114;
          break;
        }
        case 254: {
          step = 62;
          break;
        }
        case 255: {
          step = 225;
          break;
        }
      }


      // header and trailer start as the low and second bytes of seed2 ^ key, each reduced by step
      // modulo 256. With those 16 bits equal to 0x1234 and step 74, header becomes 52 - 74 + 256 =
      // 234 and trailer 18 - 74 + 256 = 200.
      int header = (seed2 ^ key) & 0xFF;
      int trailer = ((seed2 ^ key) & 0xFFFF) >>> 8;

      header -= step;
      if (header < 0) {
        header += 256;
      }
      trailer -= step;
      if (trailer < 0) {
        trailer += 256;
      }

      // Even positions use header and odd ones trailer. After each char, the running value is
      // rotated left by 5 within eight bits, XORed with the char just decoded and cut to eight
      // bits. Each char therefore depends on every earlier char of the same parity, so decoding
      // must run front to back.
      for (int b = 0; b < charArray.length; b++) {
        if (b % 2 == 0) {
          charArray[b] = (char) (charArray[b] ^ header);
          header = (header << 5 | header >>> 3) ^ charArray[b];
          header &= 0xFF;
        } else {
          charArray[b] = (char) (charArray[b] ^ trailer);
          trailer = (trailer << 5 | trailer >>> 3) ^ charArray[b];
          trailer &= 0xFF;
        }
      }


      // Interned before caching, so equal strings from different slots share one instance.
      h[slot] = (new String(charArray)).intern();
      algorithm = h[slot];
    }
    return algorithm;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so no ClassCastException occurs and the original
    // Throwable is thrown as is. Callers write throw rethrow(...) only to satisfy the compiler,
    // since this method never returns.
    throw (T) thrown;
  }

  /**
   * Encoded strings, one per slot, filled by the static initializer and only read afterwards.
   */
  private static final String[] g;
  /**
   * Decode cache parallel to g; a null entry means that slot has not been decoded yet.
   */
  private static final String[] h;
}
