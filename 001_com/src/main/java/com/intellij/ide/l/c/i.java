/*
 * Answers calls on the B interface by forwarding each one through java.lang.reflect to another B
 * object. Most methods first invoke a lookup on this instance with the context o, and then call
 * the matching method on whatever object comes back. The lookup walks providers held by the outer
 * cT, matches the context against each provider's owner or, in deep mode, against its entries, and
 * otherwise returns a default. Four methods skip that lookup and forward to an object read from
 * this through v.c. The @NotNull methods pass a null result to a static check that throws with a
 * message built from a string table that is decoded when the class loads and decrypted one entry
 * at a time.
 */
package com.intellij.ide.l.c;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import com.intellij.ide.coroutines.B;
import com.intellij.ide.coroutines.M;
import com.intellij.ide.coroutines.f;
import com.intellij.ide.coroutines.o;
import com.intellij.ide.api.lu;
import com.intellij.ide.api.w;
import com.jetbrains.codeWithMe.model.v;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Every call first resolves a delegate for the context, then forwards to it reflectively.
class i implements B {
  /**
   * Set once by the constructor and final, so it stays the same for the life of this instance.
   */
  final lu val$defaultMessages;
  /**
   * Outer cT instance, fixed at construction. Reflective reads on this can reach the provider
   * registry only through it.
   */
  final cT this$0;
  /**
   * Decoded table of 11 entries, filled by the static initializer and indexed by the slot that
   * a(int, int, int) computes. Entries are still in encrypted form until a(int, int, int) decrypts
   * them.
   */
  private static final String[] a;
  /**
   * Per-slot cache with the same length as a. A null entry means that slot has not been decrypted
   * yet; once filled it is returned unchanged.
   */
  private static final String[] b;

  // Decodes the packed string table into a; b caches the decrypted entries.
  static {
    // count is the next free slot and keeps running across both packed strings, so together they
    // must supply exactly 11 chunks.
    String[] decoded = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // The first chunk's length is this char's code. Every later length is read from the char just
    // in front of that chunk.
    char chunkLength = '*';
    // Starts at -1 because each chunk pass increments position before taking the substring, so the
    // first chunk begins at index 0 and later chunks begin one past their length char.
    int position = -1;
    nextChunk: while (true) {
      // Chunks of the first packed string are XORed with key 87; those of the second use 79, set
      // further down.
      int key = 87;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      // Stage -1 routes the finished chunk through the default case, which belongs to the first
      // packed string. Stage 0 routes it through case 0, which belongs to the second.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int chunkKey = key;
        int pending;
        // pending switches between transforming one char and checking whether the chunk is done.
        // With more than one char the check runs first and fails, so the transform follows.
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int savedLimit = limit;
            char[] savedBuffer = buffer;
            int savedKey = chunkKey;
            limit = savedLimit;
            // Once index has reached the chunk length, every char has been transformed and the
            // buffer becomes the next table entry.
            if (savedLimit <= index) {
              // Interning makes equal entries share one String instance.
              String value = new String(buffer).intern();
              int endLimit = limit;
              switch (currentStage) {
                // Second packed string. When its last chunk is stored, a is published with all 11
                // entries and the cache b is allocated, which ends the initializer. Neither array
                // is assigned before this point.
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  a = decoded;
                  b = new String[11];
                  break nextChunk;
                // First packed string. After its last chunk, the packed source, the starting
                // length and the position are swapped for the second string, and the break falls
                // through to the key-79 setup below.
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue nextChunk;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0014';
                  position = -1;
                  break;
              }
              // Sets up the next chunk of the second string. Case 0 only breaks out of the switch,
              // so this block also runs for every later chunk of that string and keeps key 79 in
              // place.
              key = 79;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int mixKey = chunkKey;
          char[] target = buffer;
          int targetIndex = index;
          while (true) {
            char[] out = target;
            int outIndex = targetIndex;
            int outKey = mixKey;
            char current = target[targetIndex];
            int salt;
            // The salt cycles through seven values by index mod 7. For example, index 9 gives 9 %
            // 7 = 2 and uses the case-2 value, and index 14 wraps back to case 0.
            switch (index % 7) {
              case 0:
                salt = 5;
                break;
              case 1:
                salt = 58;
                break;
              case 2:
                salt = 80;
                break;
              case 3:
                salt = 89;
                break;
              case 4:
                salt = 69;
                break;
              case 5:
                salt = 75;
                break;
              default:
                salt = 118;
                break;
            }
            // Each char is XORed with key ^ salt. Applying the same XOR again would restore the
            // original char.
            out[outIndex] = (char) (current ^ (outKey ^ salt));
            index++;
            // The keys used here, 87 and 79, are nonzero, so this exits after one char. Each pass
            // of the outer loop therefore transforms exactly one position and hands control back
            // to the length check.
            if (chunkKey != 0) {
              pending = 1;
              break;
            }
            mixKey = chunkKey;
            target = buffer;
            targetIndex = chunkKey;
          }
        }
      }
    }
  }

  /**
   * Both values are stored in final fields, so the forwarding methods see the same outer instance
   * and default object for as long as this object lives.
   */
  i(cT outer, lu defaultMessages) {
    this$0 = outer;
    val$defaultMessages = defaultMessages;
  }

  /**
   * Delegates with two reflective calls. A lookup on this receives (lookupKey, context, flag), the
   * same shape as the private provider walk below. The returned object then receives (context,
   * key, flag, otherFlag), and its result is cast to M.
   */
  @Override
  public M l(o context, long key, boolean flag, boolean otherFlag) {
    try {
      // Each method XORs the incoming key with its own constant to get the lookup key. callKey is
      // key XOR 0, which is just key, so the delegate receives the caller's key unchanged.
      long lookupKey = key ^ 0x440a6a30a80bL;
      long callKey = key ^ 0L;
      Object[] lookupArgs = v.a(lookupKey, context, flag);
      Method lookup = v.d(-5557419674424960587L, key);
      Object delegate;
      try {
        // The lookup is invoked on this instance, so it runs as a member of this class and sees
        // this object's state.
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception makes callers see the delegate's own exception rather
        // than the reflective InvocationTargetException wrapper.
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(context, callKey, flag, otherFlag);
      Method call = v.d(-5575550425342460012L, key);
      try {
        return (M) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Every throwable from either step, checked ones included, leaves through rethrow$
      // unchanged, so this method needs no throws clause.
      throw rethrow$(thrown);
    }
  }

  /**
   * Same two-step delegation with the flags in a different order. The result is cast to Boolean
   * and unboxed, so a null result from the delegate raises NullPointerException, which then passes
   * out through rethrow$.
   */
  @Override
  public boolean l(o context, boolean flag, boolean otherFlag, long key) {
    try {
      long lookupKey = key ^ 0x1339d88c1035L;
      long callKey = key ^ 0L;
      Object[] lookupArgs = v.a(lookupKey, context, flag);
      Method lookup = v.d(783137548902769035L, key);
      Object delegate;
      try {
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(context, flag, otherFlag, callKey);
      Method call = v.d(773016328427865872L, key);
      try {
        return (Boolean) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Void variant. The delegate's return value is discarded, and the method finishes only after
   * that call returns or throws.
   */
  @Override
  public void l(long key, o context, boolean flag, boolean otherFlag) {
    try {
      long lookupKey = key ^ 0x9510cbaa3e8L;
      long callKey = key ^ 0L;
      Object[] lookupArgs = v.a(lookupKey, context, flag);
      Method lookup = v.d(-5115146778179005866L, key);
      Object delegate;
      try {
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(callKey, context, flag, otherFlag);
      Method call = v.d(-5087536964855574260L, key);
      try {
        call.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The lookup gets the derived key as two int halves plus the context and no flag, the same shape
   * as the private l(int, int, o) below, which can run a second, deep pass.
   */
  @Override
  public void l(o context, long key) {
    try {
      long lookupKey = key ^ 0x486908774154L;
      // The high half is the upper 32 bits, and << 32 >>> 32 keeps only the lower 32. For example,
      // 0x0000000500000007 splits into high 5 and low 7.
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long callKey = key ^ 0L;
      Object[] lookupArgs = v.a(lookupHigh, lookupLow, context);
      Method lookup = v.d(-2808850127256594679L, key);
      Object delegate;
      try {
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(context, callKey);
      Method call = v.d(-2775586717050632145L, key);
      try {
        call.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The callback is not used for the lookup. It is only passed to the delegate, after context and
   * key.
   */
  @Override
  public void l(o context, long key, l callback) {
    try {
      long lookupKey = key ^ 0x23020f2c76e1L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long callKey = key ^ 0L;
      Object[] lookupArgs = v.a(lookupHigh, lookupLow, context);
      Method lookup = v.d(-1247040954228776772L, key);
      Object delegate;
      try {
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(context, callKey, callback);
      Method call = v.d(-1258614305530465263L, key);
      try {
        call.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The scope argument plays no part in choosing the delegate and is only forwarded to it. The
   * returned List is passed back as is, with no copy.
   */
  @Override
  public List l(o context, com.intellij.l.k.l scope, long key) {
    try {
      long lookupKey = key ^ 0x5f0bd60c9394L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long callKey = key ^ 0L;
      Object[] lookupArgs = v.a(lookupHigh, lookupLow, context);
      Method lookup = v.d(848052022228059593L, key);
      Object delegate;
      try {
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(context, scope, callKey);
      Method call = v.d(830563905085049280L, key);
      try {
        return (List) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Only context and the key halves drive the lookup. flag reaches the delegate call alone, so
   * both flag values pick the same delegate.
   */
  @Override
  public String c(o context, long key, boolean flag) {
    try {
      long lookupKey = key ^ 0x55248160f413L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long callKey = key ^ 0L;
      Object[] lookupArgs = v.a(lookupHigh, lookupLow, context);
      Method lookup = v.d(7801335154883486286L, key);
      Object delegate;
      try {
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(context, callKey, flag);
      Method call = v.d(7799470923823251905L, key);
      try {
        return (String) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The caller supplies the key as two ints. They are joined for the lookup, which takes the full
   * long and flag, and split again for the delegate call.
   */
  @Override
  public String N(o context, boolean flag, int keyHigh, int keyLow) {
    try {
      // The low half is masked after widening so that its sign bits cannot overwrite the high
      // half. For example, keyHigh 1 and keyLow -1 give 0x1FFFFFFFF; without the mask, -1 would
      // widen to all ones.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long lookupKey = key ^ 0x5b7a63b6088cL;
      long callKey = key ^ 0L;
      int callHigh = (int) (callKey >>> 32);
      int callLow = (int) (callKey << 32 >>> 32);
      Object[] lookupArgs = v.a(lookupKey, context, flag);
      Method lookup = v.d(1326040916869560626L, key);
      Object delegate;
      try {
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(context, flag, callHigh, callLow);
      Method call = v.d(1297197329924154939L, key);
      try {
        return (String) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Same pattern as c(o, long, boolean) above, except that flag is also part of the lookup and so
   * can change which delegate answers.
   */
  @Override
  public String v(o context, long key, boolean flag) {
    try {
      long lookupKey = key ^ 0x8cd8d78c2ecL;
      long callKey = key ^ 0L;
      Object[] lookupArgs = v.a(lookupKey, context, flag);
      Method lookup = v.d(-2880236096591334574L, key);
      Object delegate;
      try {
        delegate = lookup.invoke(this, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = v.a(context, callKey, flag);
      Method call = v.d(-2880099052824631860L, key);
      try {
        return (String) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * No context lookup happens here. The delegate is whatever v.c(...).get(this) yields, so the
   * context only travels to the delegate call and the same object answers for every context.
   */
  @Override
  public String T(int keyHigh, o context, int keyLow, boolean flag) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long callKey = key ^ 0L;
      int callHigh = (int) (callKey >>> 32);
      int callLow = (int) (callKey << 32 >>> 32);
      // The key is joined from its halves first because the value read from this depends on the
      // full long key passed to v.c.
      Object delegate = v.c(6054741987361092705L, key).get(this);
      Object[] callArgs = v.a(callHigh, context, callLow, flag);
      Method call = v.d(6054329123121592172L, key);
      try {
        return (String) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Like T(int, o, int, boolean): the delegate is read from this rather than chosen per context,
   * and the argument order (context, flag, key) is kept for the delegate call.
   */
  @Override
  public String l(o context, boolean flag, long key) {
    try {
      long callKey = key ^ 0L;
      Object delegate = v.c(4030040408581379978L, key).get(this);
      Object[] callArgs = v.a(context, flag, callKey);
      Method call = v.d(4030370844883219571L, key);
      try {
        return (String) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Takes no context at all. The delegate read from this receives only the key, and its result is
   * cast to w.
   */
  @Override
  public w l(long key) {
    try {
      long callKey = key ^ 0L;
      Object delegate = v.c(-9195531033948905467L, key).get(this);
      Object[] callArgs = v.a(callKey);
      Method call = v.d(-9195797285968922874L, key);
      try {
        return (w) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The result is checked only when key > 0. A null result then goes to a static report method
   * with code 0, the same kind of code that the private static l(int) below turns into an
   * exception.
   */
  @Override
  @NotNull
  public String T(@Nullable o context, long key) {
    try {
      long lookupKey = key ^ 0x56ab24dc7b4bL;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long callKey = key ^ 0L;
      try {
        Object[] lookupArgs = v.a(lookupHigh, lookupLow, context);
        Method lookup = v.d(-2081811524159771370L, key);
        Object delegate;
        try {
          delegate = lookup.invoke(this, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = v.a(context, callKey);
        Method call = v.d(-2082802804837263982L, key);
        String result;
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // For example, key 5 with a null result triggers the report, while key 0 or any negative
        // key returns the null unchecked.
        if (key > 0L && result == null) {
          Object[] reportArgs = v.a(0);
          Method report = v.d(-2082893758212348082L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Uses report code 1. The gate here is key >= 0, so unlike T(o, long), a key of 0 with a null
   * result also triggers the report.
   */
  @Override
  @NotNull
  public String c(@Nullable long key, @Nullable o context) {
    try {
      long lookupKey = key ^ 0x6822c2cf45efL;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long callKey = key ^ 0L;
      try {
        Object[] lookupArgs = v.a(lookupHigh, lookupLow, context);
        Method lookup = v.d(-2468018795768753230L, key);
        Object delegate;
        try {
          delegate = lookup.invoke(this, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = v.a(callKey, context);
        Method call = v.d(-2468851128131059086L, key);
        String result;
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // For example, key 0 and a null result reach the report, and key -1 does not.
        if (key >= 0L && result == null) {
          Object[] reportArgs = v.a(1);
          Method report = v.d(-2469048328427611670L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Uses report code 2. The gate looks only at keyHigh, so the sign of the combined key decides
   * whether a null result is reported.
   */
  @Override
  @NotNull
  public String N(@Nullable int keyHigh, @Nullable o context, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long lookupKey = key ^ 0x19aa6012c9dL;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long callKey = key ^ 0L;
      int callHigh = (int) (callKey >>> 32);
      int callLow = (int) (callKey << 32 >>> 32);
      try {
        Object[] lookupArgs = v.a(lookupHigh, lookupLow, context);
        Method lookup = v.d(-5418467779097838912L, key);
        Object delegate;
        try {
          delegate = lookup.invoke(this, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = v.a(callHigh, context, callLow);
        Method call = v.d(-5418120743797462527L, key);
        String result;
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // For example, keyHigh 0 and keyLow 5 make key 5 but skip the check, while keyHigh 1 with
        // any keyLow runs it.
        if (keyHigh > 0 && result == null) {
          Object[] reportArgs = v.a(2);
          Method report = v.d(-5418318431306731368L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Checks text before delegating and checks the result afterwards. A null text is reported with
   * code 3, and a null result from the delegate with code 4.
   */
  @Override
  @NotNull
  public String l(@Nullable o context, @NotNull String text, long key) {
    try {
      long lookupKey = key ^ 0x52488c0558d4L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long callKey = key ^ 0L;
      // flowGuard decides the path. When it is null, text is returned without any lookup or
      // delegate call.
      String[] flowGuard = cK.l();
      String result;
      resolved: {
        checked: {
          IllegalStateException failure;
          try {
            result = text;
            // result already holds text, so breaking out here skips the lookup and goes straight
            // to the final null check.
            if (flowGuard == null) {
              break resolved;
            }
            // A non-null text skips the report and goes on to the lookup and the delegate call.
            if (result != null) {
              break checked;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            // Reached only for a null text while flowGuard is non-null. This uses the same Method
            // constant as the final report, and only the code differs (3 here, 4 there). If the
            // report returns, delegation still goes ahead.
            Object[] reportArgs = v.a(3);
            Method report = v.d(-4573660739347757871L, key);
            try {
              report.invoke(null, reportArgs);
              break checked;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw a(failure);
        }
        // The lookup runs only after text has passed its check, so a report for a null text comes
        // before any delegate is chosen.
        Object[] lookupArgs = v.a(lookupHigh, lookupLow, context);
        Method lookup = v.d(-4574267913472749943L, key);
        Object delegate;
        try {
          delegate = lookup.invoke(this, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = v.a(context, text, callKey);
        Method call = v.d(-4573851737051068095L, key);
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        // The final check covers both paths. With key > 0, a null result, whether it came from the
        // delegate or from a null text returned unchanged, is reported with code 4.
        if (key > 0L && result == null) {
          Object[] reportArgs = v.a(4);
          Method report = v.d(-4573660739347757871L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The delegate is read from this rather than chosen by context. The null check uses code 5 and
   * runs only for key > 0.
   */
  @Override
  @NotNull
  public String l(String text, long key) {
    try {
      long callKey = key ^ 0L;
      try {
        Object delegate = v.c(7360242122541876803L, key).get(this);
        Object[] callArgs = v.a(text, callKey);
        Method call = v.d(7358892930844081604L, key);
        String result;
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && result == null) {
          Object[] reportArgs = v.a(5);
          Method report = v.d(7360681572004225648L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Looks up the delegate without the deep scan first and repeats with it when the default came back.
  private B l(int keyHigh, int keyLow, o context) {
    try {
      // The key is rejoined from its halves and XORed with its own constant, so both the first and
      // the retry lookup get the same derived long key.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long lookupKey = key ^ 0x45c784f82bbL;
      String[] flowGuard = cK.l();
      // The first pass passes false as the third argument, which the provider walk below uses as
      // its deep flag, so it matches providers by their owner.
      Object[] lookupArgs = v.a(lookupKey, context, false);
      Method lookup = v.d(-7471379327463116027L, key);
      B found;
      String[] guardCopy;
      try {
        found = (B) lookup.invoke(this, lookupArgs);
        guardCopy = flowGuard;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      B candidate;
      retry: {
        IllegalStateException failure;
        try {
          candidate = found;
          Object fallback = guardCopy;
          // For a positive keyHigh with a non-null flowGuard, the comparison value is read from
          // this through v.c. Otherwise flowGuard itself is compared.
          if (keyHigh > 0) {
            if (fallback == null) {
              return candidate;
            }
            fallback = v.c(-7470921681139582922L, key).get(this);
          }
          // This is an identity test. Only the same reference as the comparison value triggers the
          // second pass; an object that is merely equal to it does not.
          if (candidate == (lu) fallback) {
            break retry;
          }
        } catch (IllegalStateException e) {
          try {
            throw a(e);
          } catch (IllegalStateException rethrown) {
            failure = rethrown;
            throw a(failure);
          }
        }
        // When the first pass returned something other than the comparison value, that result is
        // returned as is and no deep pass runs.
        try {
          return found;
        } catch (IllegalStateException e) {
          failure = e;
        }
        throw a(failure);
      }
      // The retry repeats the lookup with deep set to true and returns its result whatever it is,
      // even the same default again; there is no third pass.
      Object[] retryArgs = v.a(lookupKey, context, true);
      Method retryLookup = v.d(-7471379327463116027L, key);
      try {
        candidate = (B) retryLookup.invoke(this, retryArgs);
        return candidate;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Walks the registered providers for one whose context matches; falls back to the default messages.
  private B l(long key, o context, boolean deep) {
    try {
      // All derived keys are computed once, before any reflective work, and reused for every
      // provider and entry in the loops below.
      long entriesKey = key ^ 0x267c3af197e1L;
      long sessionKey = key ^ 0x6aecc8f41027L;
      int sessionHigh = (int) (sessionKey >>> 32);
      int sessionLow = (int) (sessionKey << 32 >>> 32);
      long channelKey = key ^ 0x62749b0c2426L;
      long ownerKey = key ^ 0x29329e58caceL;
      int ownerHigh = (int) (ownerKey >>> 32);
      int ownerLow = (int) (ownerKey << 32 >>> 32);
      String[] flowGuard = cK.l();
      try {
        // A null context returns the default at once, before the registry is touched. That
        // guarantees context is non-null for the equals calls further down.
        if (context == null) {
          return (lu) v.c(1939626524716481165L, key)
              .get(this);
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      // The registry is reached in two reads: first an object from this, then the registry from
      // that object. Providers come from an iterator over the collection that a no-argument call
      // on the registry returns.
      Object outer = v.c(1939687337102625058L, key).get(this);
      Object registry = v.c(1933765646739877729L, key).get(outer);
      Object[] valuesArgs = v.d();
      Method valuesCall = v.d(1933879295891007417L, key);
      Object values;
      try {
        values = valuesCall.invoke(registry, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = v.d();
      Method iteratorCall = v.d(1897521822383669208L, key);
      Iterator providers;
      try {
        providers = (Iterator) iteratorCall.invoke(values, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Providers are checked in the iterator's order, and the first match ends the search, so a
      // provider earlier in that order wins over a later one with the same context.
      nextProvider: while (true) {
        Object[] hasNextArgs = v.d();
        // hasNext and next go through the same two Method constants here and in the entry scan
        // below, so both iterators are driven the same way.
        Method hasNextCall = v.d(1900399890632232528L, key);
        boolean condition;
        try {
          condition = (Boolean) hasNextCall.invoke(providers, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        advance: while (true) {
          Object current = null;
          int exhausted;
          if (condition) {
            Object[] nextArgs = v.d();
            Method nextCall = v.d(1900460496555627936L, key);
            try {
              current = nextCall.invoke(providers, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = 0;
          } else {
            exhausted = 1;
          }
          IllegalStateException failure;
          inspect: while (true) {
            // Once the providers run out, the default is read through the same constant as the
            // null-context return, so both cases yield the same object. With key > 0 it is
            // returned here.
            if (exhausted != 0) {
              current = (lu) v.c(1939626524716481165L, key)
                  .get(this);
              if (key > 0L) {
                return (B) current;
              }
              exhausted = 0;
              continue;
            }
            // Each provider is cast to cK, so an element of any other type fails with
            // ClassCastException and passes out through rethrow$.
            cK provider = (cK) current;
            try {
              // condition starts as the deep flag and decides whether this provider's entries are
              // scanned or its owner's context is checked.
              condition = deep;
            } catch (IllegalStateException e) {
              failure = e;
              break;
            }
            evaluate: while (true) {
              Object element = null;
              afterMatch: {
                notFound: {
                  checkMatch: {
                    IllegalStateException entryFailure;
                    checkOwner: {
                      try {
                        if (key <= 0L || flowGuard == null) {
                          break checkMatch;
                        }
                        // Without deep, the entry scan is skipped and only the owner is compared.
                        if (!condition) {
                          break checkOwner;
                        }
                      } catch (IllegalStateException e) {
                        failure = e;
                        break;
                      }
                      // In deep mode, the provider returns an Iterable of entries and every
                      // entry's context is compared in turn.
                      Object[] entriesArgs = v.a(entriesKey);
                      Method entriesCall = v.d(1912695435608478762L,
                          key);
                      Iterable entries;
                      try {
                        entries = (Iterable) entriesCall.invoke(provider, entriesArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Iterator entryIterator = entries.iterator();
                      scanEntries: while (true) {
                        Object[] hasMoreArgs = v.d();
                        Method hasMoreCall = v.d(1900399890632232528L,
                            key);
                        boolean hasMore;
                        try {
                          hasMore = (Boolean) hasMoreCall.invoke(entryIterator, hasMoreArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        int entriesDone;
                        if (hasMore) {
                          Object[] nextEntryArgs = v.d();
                          Method nextEntryCall = v.d(1900460496555627936L,
                              key);
                          try {
                            element = nextEntryCall.invoke(entryIterator, nextEntryArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          entriesDone = 0;
                        } else {
                          entriesDone = 1;
                        }
                        while (true) {
                          // When the entries run out with no match, the main path jumps to the
                          // next provider without also checking the owner.
                          if (entriesDone != 0) {
                            try {
                              element = flowGuard;
                              if (key > 0L) {
                                if (key > 0L) {
                                  if (element == null) {
                                    break scanEntries;
                                  }
                                  break notFound;
                                }
                                break afterMatch;
                              }
                            } catch (IllegalStateException e) {
                              entryFailure = e;
                              throw a(entryFailure);
                            }
                            entriesDone = 0;
                            continue;
                          }
                          // Each entry is cast to f, and its context comes from a call that takes
                          // the session key halves.
                          f entry = (f) element;
                          Object[] entryContextArgs = v.a(sessionHigh, sessionLow);
                          Method entryContextCall = v.d(1905199315118359260L,
                              key);
                          o entryContext;
                          try {
                            entryContext = (o) entryContextCall.invoke(entry, entryContextArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          // context is on the left of equals and is known to be non-null. A null
                          // entryContext just gives false, because equals returns false for a null
                          // argument.
                          condition = context.equals(entryContext);
                          if (flowGuard == null) {
                            continue advance;
                          }
                          try {
                            if (key <= 0L) {
                              continue evaluate;
                            }
                            // The first entry whose context matches makes the provider return its
                            // B from a call that takes the channel key. No further entries or
                            // providers are visited.
                            if (condition) {
                              Object[] channelArgs = v.a(channelKey);
                              Method channelCall = v.d(1913491879972975137L,
                                  key);
                              try {
                                return (B) channelCall.invoke(provider, channelArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                            }
                          } catch (IllegalStateException e) {
                            throw a(e);
                          }
                          // With no match and a non-null flowGuard, control returns to hasNext for
                          // the next entry.
                          if (flowGuard != null) {
                            break;
                          }
                          entriesDone = 1;
                        }
                      }
                    }
                    try {
                      // The owner comes from the provider, and its context is read through the
                      // same Method constant and session halves as each entry's context.
                      Object[] ownerArgs = v.a(ownerHigh, ownerLow);
                      Method ownerCall = v.d(1912401379151410327L,
                          key);
                      Object owner;
                      try {
                        owner = ownerCall.invoke(provider, ownerArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] ownerContextArgs = v.a(sessionHigh, sessionLow);
                      Method ownerContextCall = v.d(1905199315118359260L,
                          key);
                      o ownerContext;
                      try {
                        ownerContext = (o) ownerContextCall.invoke(owner, ownerContextArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // A match on the owner's context returns the provider's B below, through the
                      // same channel call as the entry match.
                      condition = context.equals(ownerContext);
                      break checkMatch;
                    } catch (IllegalStateException e) {
                      entryFailure = e;
                    }
                    throw a(entryFailure);
                  }
                  try {
                    if (condition) {
                      Object[] channelArgs = v.a(channelKey);
                      Method channelCall = v.d(1913491879972975137L,
                          key);
                      try {
                        return (B) channelCall.invoke(provider, channelArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                  } catch (IllegalStateException e) {
                    throw a(e);
                  }
                }
                // No match for this provider: element is set to the non-null flowGuard so that the
                // check below moves on to the next provider.
                element = flowGuard;
              }
              if (element == null) {
                exhausted = 1;
                continue inspect;
              }
              continue nextProvider;
            }
            break;
          }
          throw a(failure);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Builds and throws the exception for a failed null check; the code selects the message parts.
  private static void l(int code) {
    // The seed's (int) cast keeps only its low 32 bits, and that value goes to every table lookup
    // in this method.
    long seed = 106703395103405L;
    String[] flowGuard = cK.l();
    String format;
    chooseFormat: {
      try {
        // Code 3 picks one format string, and every other code picks a second, shared one.
        switch (code) {
          case 3:
            break;
          default:
            format = a(-772395510 - -5070, -772395510 - 520, (int) seed);
            break chooseFormat;
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      format = a(-772395510 - -5071, 772395510 - 16135, (int) seed);
    }
    int argCount;
    chooseCount: {
      IllegalStateException failure;
      try {
        // With a non-null flowGuard, code 3 gets three format arguments and every other code gets
        // two.
        argCount = code;
        if (flowGuard == null) {
          break chooseCount;
        }
        switch (argCount) {
          case 3:
            argCount = 3;
            break chooseCount;
          default:
            break;
        }
      } catch (IllegalStateException e) {
        try {
          throw a(e);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        argCount = 2;
        break chooseCount;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw a(failure);
    }
    Object[] args;
    fillFirst: {
      IllegalStateException failure;
      parameterName: {
        IllegalStateException innerFailure;
        rethrowFirst: {
          try {
            // The array length follows argCount, so only code 3 has room for the third argument.
            args = new Object[argCount];
            if (flowGuard == null) {
              break fillFirst;
            }
            // The first argument depends only on whether the code is 3.
            switch (code) {
              case 3:
                break parameterName;
              default:
                break;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              innerFailure = rethrown;
              break rethrowFirst;
            }
          }
          try {
            try {
              args[0] = a(-772395510 - -5072, -772395510 - 5448, (int) seed);
              if (flowGuard == null) {
                break parameterName;
              }
              break fillFirst;
            } catch (IllegalStateException e) {
              innerFailure = e;
            }
          } catch (IllegalStateException e) {
            failure = e;
            throw a(failure);
          }
        }
        try {
          throw a(innerFailure);
        } catch (IllegalStateException e) {
          failure = e;
          throw a(failure);
        }
      }
      try {
        args[0] = a(-772395510 - -5073, 772395510 + 1132, (int) seed);
        break fillFirst;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw a(failure);
    }
    fillSecond: {
      IllegalStateException caseFiveFailure;
      caseFive: {
        IllegalStateException caseFourFailure;
        rethrowFour: {
          caseFour: {
            IllegalStateException caseThreeFailure;
            rethrowThree: {
              caseThree: {
                IllegalStateException caseTwoFailure;
                rethrowTwo: {
                  caseTwo: {
                    IllegalStateException caseOneFailure;
                    rethrowOne: {
                      try {
                        // The second argument has its own table entry for each code from 1 to 5,
                        // and code 0 or any other code uses the default entry.
                        switch (code) {
                          case 1:
                            break;
                          case 2:
                            break caseTwo;
                          case 3:
                            break caseThree;
                          case 4:
                            break caseFour;
                          case 5:
                            break caseFive;
                          default:
                            args[1] = a(-772395510 - -5074, 772395510 + 1534, (int) seed);
                            if (flowGuard == null) {
                              break;
                            }
                            break fillSecond;
                        }
                      } catch (IllegalStateException e) {
                        try {
                          throw a(e);
                        } catch (IllegalStateException rethrown) {
                          caseOneFailure = rethrown;
                          break rethrowOne;
                        }
                      }
                      try {
                        try {
                          args[1] = a(-772395510 - -5075, -772395510 - -10460, (int) seed);
                          if (flowGuard == null) {
                            break caseTwo;
                          }
                          break fillSecond;
                        } catch (IllegalStateException e) {
                          caseOneFailure = e;
                        }
                      } catch (IllegalStateException e) {
                        caseTwoFailure = e;
                        break rethrowTwo;
                      }
                    }
                    try {
                      throw a(caseOneFailure);
                    } catch (IllegalStateException e) {
                      caseTwoFailure = e;
                      break rethrowTwo;
                    }
                  }
                  try {
                    try {
                      args[1] = a(-772395510 - -5076, -772395510 - 1682, (int) seed);
                      if (flowGuard == null) {
                        break caseThree;
                      }
                      break fillSecond;
                    } catch (IllegalStateException e) {
                      caseTwoFailure = e;
                    }
                  } catch (IllegalStateException e) {
                    caseThreeFailure = e;
                    break rethrowThree;
                  }
                }
                try {
                  throw a(caseTwoFailure);
                } catch (IllegalStateException e) {
                  caseThreeFailure = e;
                  break rethrowThree;
                }
              }
              try {
                try {
                  args[1] = a(-772395510 - -5077, 772395510 + 4021, (int) seed);
                  if (flowGuard == null) {
                    break caseFour;
                  }
                  break fillSecond;
                } catch (IllegalStateException e) {
                  caseThreeFailure = e;
                }
              } catch (IllegalStateException e) {
                caseFourFailure = e;
                break rethrowFour;
              }
            }
            try {
              throw a(caseThreeFailure);
            } catch (IllegalStateException e) {
              caseFourFailure = e;
              break rethrowFour;
            }
          }
          try {
            try {
              args[1] = a(-772395510 - -5062, 772395510 - 7737, (int) seed);
              if (flowGuard == null) {
                break caseFive;
              }
              break fillSecond;
            } catch (IllegalStateException e) {
              caseFourFailure = e;
            }
          } catch (IllegalStateException e) {
            caseFiveFailure = e;
            throw a(caseFiveFailure);
          }
        }
        try {
          throw a(caseFourFailure);
        } catch (IllegalStateException e) {
          caseFiveFailure = e;
          throw a(caseFiveFailure);
        }
      }
      try {
        args[1] = a(-772395510 - -5063, -772395510 - 10355, (int) seed);
        break fillSecond;
      } catch (IllegalStateException e) {
        caseFiveFailure = e;
      }
      throw a(caseFiveFailure);
    }
    fillThird: {
      IllegalStateException failure;
      try {
        // Only code 3 fills a third argument. The other codes leave the array at two elements.
        switch (code) {
          case 3:
            break;
          default:
            if (flowGuard == null) {
              break;
            }
            break fillThird;
        }
      } catch (IllegalStateException e) {
        try {
          throw a(e);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        args[2] = a(-772395510 - -5064, 772395510 + 11366, (int) seed);
        break fillThird;
      } catch (IllegalStateException e) {
        failure = e;
      }
      throw a(failure);
    }
    RuntimeException error;
    build: {
      String message;
      try {
        // The message comes from String.format with the chosen format and arguments. This method
        // has no path that returns normally: it either throws the built exception or lets an
        // earlier failure escape.
        message = String.format(format, args);
        switch (code) {
          case 3:
            break;
          default:
            // Codes other than 3, which come from null results of the @NotNull methods, raise
            // IllegalStateException. Code 3, which comes from a null text argument, raises
            // IllegalArgumentException instead.
            error = new IllegalStateException(message);
            break build;
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      error = new IllegalArgumentException(message);
    }
    throw error;
  }

  /**
   * Returns its argument unchanged, so throw a(e) rethrows exactly the exception that was caught.
   */
  private static IllegalStateException a(IllegalStateException e) {
    return e;
  }

  // Decrypts a string table entry on first use and caches it.
  private static String a(int id, int salt, int seed) {
    // The id is XORed with the seed and a constant, and & 0xffff keeps the low 16 bits. The result
    // must fall within the 11-entry table, from 0 to 10.
    int slot = (id ^ seed ^ 0x6375) & 0xffff;
    // Each slot is decrypted only once. Later calls with the same slot return the cached string.
    if (b[slot] == null) {
      char[] chars = a[slot].toCharArray();
      int shift;
      // The base value comes from the low byte of the entry's first char. That char is itself
      // decrypted afterwards along with the rest.
      switch (chars[0] & 0xff) {
        case 0: shift = 138; break;
        case 1: shift = 240; break;
        case 2: shift = 23; break;
        case 3: shift = 230; break;
        case 4: shift = 90; break;
        case 5: shift = 177; break;
        case 6: shift = 8; break;
        case 7: shift = 1; break;
        case 8: shift = 121; break;
        case 9: shift = 62; break;
        case 10: shift = 7; break;
        case 11: shift = 101; break;
        case 12: shift = 137; break;
        case 13: shift = 242; break;
        case 14: shift = 106; break;
        case 15: shift = 125; break;
        case 16: shift = 151; break;
        case 17: shift = 224; break;
        case 18: shift = 0; break;
        case 19: shift = 32; break;
        case 20: shift = 88; break;
        case 21: shift = 34; break;
        case 22: shift = 141; break;
        case 23: shift = 251; break;
        case 24: shift = 4; break;
        case 25: shift = 237; break;
        case 26: shift = 5; break;
        case 27: shift = 50; break;
        case 28: shift = 83; break;
        case 29: shift = 153; break;
        case 30: shift = 80; break;
        case 31: shift = 152; break;
        case 32: shift = 127; break;
        case 33: shift = 226; break;
        case 34: shift = 107; break;
        case 35: shift = 77; break;
        case 36: shift = 171; break;
        case 37: shift = 52; break;
        case 38: shift = 249; break;
        case 39: shift = 93; break;
        case 40: shift = 97; break;
        case 41: shift = 11; break;
        case 42: shift = 255; break;
        case 43: shift = 41; break;
        case 44: shift = 20; break;
        case 45: shift = 149; break;
        case 46: shift = 75; break;
        case 47: shift = 243; break;
        case 48: shift = 161; break;
        case 49: shift = 131; break;
        case 50: shift = 139; break;
        case 51: shift = 241; break;
        case 52: shift = 234; break;
        case 53: shift = 69; break;
        case 54: shift = 15; break;
        case 55: shift = 89; break;
        case 56: shift = 21; break;
        case 57: shift = 217; break;
        case 58: shift = 109; break;
        case 59: shift = 142; break;
        case 60: shift = 198; break;
        case 61: shift = 39; break;
        case 62: shift = 130; break;
        case 63: shift = 231; break;
        case 64: shift = 73; break;
        case 65: shift = 154; break;
        case 66: shift = 116; break;
        case 67: shift = 232; break;
        case 68: shift = 14; break;
        case 69: shift = 58; break;
        case 70: shift = 157; break;
        case 71: shift = 99; break;
        case 72: shift = 246; break;
        case 73: shift = 18; break;
        case 74: shift = 188; break;
        case 75: shift = 98; break;
        case 76: shift = 233; break;
        case 77: shift = 76; break;
        case 78: shift = 235; break;
        case 79: shift = 201; break;
        case 80: shift = 22; break;
        case 81: shift = 114; break;
        case 82: shift = 132; break;
        case 83: shift = 104; break;
        case 84: shift = 94; break;
        case 85: shift = 82; break;
        case 86: shift = 6; break;
        case 87: shift = 56; break;
        case 88: shift = 166; break;
        case 89: shift = 63; break;
        case 90: shift = 192; break;
        case 91: shift = 129; break;
        case 92: shift = 222; break;
        case 93: shift = 30; break;
        case 94: shift = 184; break;
        case 95: shift = 70; break;
        case 96: shift = 44; break;
        case 97: shift = 35; break;
        case 98: shift = 196; break;
        case 99: shift = 189; break;
        case 100: shift = 36; break;
        case 101: shift = 191; break;
        case 102: shift = 100; break;
        case 103: shift = 46; break;
        case 104: shift = 185; break;
        case 105: shift = 37; break;
        case 106: shift = 26; break;
        case 107: shift = 78; break;
        case 108: shift = 195; break;
        case 109: shift = 229; break;
        case 110: shift = 145; break;
        case 111: shift = 108; break;
        case 112: shift = 67; break;
        case 113: shift = 118; break;
        case 114: shift = 122; break;
        case 115: shift = 10; break;
        case 116: shift = 219; break;
        case 117: shift = 3; break;
        case 118: shift = 210; break;
        case 119: shift = 140; break;
        case 120: shift = 74; break;
        case 121: shift = 223; break;
        case 122: shift = 252; break;
        case 123: shift = 91; break;
        case 124: shift = 135; break;
        case 125: shift = 24; break;
        case 126: shift = 19; break;
        case 127: shift = 209; break;
        case 128: shift = 244; break;
        case 129: shift = 203; break;
        case 130: shift = 40; break;
        case 131: shift = 13; break;
        case 132: shift = 164; break;
        case 133: shift = 215; break;
        case 134: shift = 168; break;
        case 135: shift = 170; break;
        case 136: shift = 158; break;
        case 137: shift = 169; break;
        case 138: shift = 49; break;
        case 139: shift = 117; break;
        case 140: shift = 248; break;
        case 141: shift = 183; break;
        case 142: shift = 57; break;
        case 143: shift = 236; break;
        case 144: shift = 178; break;
        case 145: shift = 9; break;
        case 146: shift = 86; break;
        case 147: shift = 208; break;
        case 148: shift = 162; break;
        case 149: shift = 16; break;
        case 150: shift = 2; break;
        case 151: shift = 174; break;
        case 152: shift = 53; break;
        case 153: shift = 204; break;
        case 154: shift = 128; break;
        case 155: shift = 119; break;
        case 156: shift = 111; break;
        case 157: shift = 187; break;
        case 158: shift = 59; break;
        case 159: shift = 206; break;
        case 160: shift = 175; break;
        case 161: shift = 176; break;
        case 162: shift = 163; break;
        case 163: shift = 84; break;
        case 164: shift = 150; break;
        case 165: shift = 72; break;
        case 166: shift = 227; break;
        case 167: shift = 199; break;
        case 168: shift = 247; break;
        case 169: shift = 113; break;
        case 170: shift = 165; break;
        case 171: shift = 213; break;
        case 172: shift = 60; break;
        case 173: shift = 12; break;
        case 174: shift = 27; break;
        case 175: shift = 144; break;
        case 176: shift = 54; break;
        case 177: shift = 43; break;
        case 178: shift = 123; break;
        case 179: shift = 126; break;
        case 180: shift = 47; break;
        case 181: shift = 159; break;
        case 182: shift = 25; break;
        case 183: shift = 134; break;
        case 184: shift = 221; break;
        case 185: shift = 92; break;
        case 186: shift = 48; break;
        case 187: shift = 194; break;
        case 188: shift = 29; break;
        case 189: shift = 33; break;
        case 190: shift = 45; break;
        case 191: shift = 228; break;
        case 192: shift = 216; break;
        case 193: shift = 250; break;
        case 194: shift = 61; break;
        case 195: shift = 218; break;
        case 196: shift = 156; break;
        case 197: shift = 190; break;
        case 198: shift = 136; break;
        case 199: shift = 173; break;
        case 200: shift = 220; break;
        case 201: shift = 143; break;
        case 202: shift = 110; break;
        case 203: shift = 133; break;
        case 204: shift = 148; break;
        case 205: shift = 112; break;
        case 206: shift = 65; break;
        case 207: shift = 103; break;
        case 208: shift = 64; break;
        case 209: shift = 197; break;
        case 210: shift = 96; break;
        case 211: shift = 253; break;
        case 212: shift = 180; break;
        case 213: shift = 172; break;
        case 214: shift = 17; break;
        case 215: shift = 205; break;
        case 216: shift = 214; break;
        case 217: shift = 207; break;
        case 218: shift = 105; break;
        case 219: shift = 239; break;
        case 220: shift = 71; break;
        case 221: shift = 186; break;
        case 222: shift = 28; break;
        case 223: shift = 182; break;
        case 224: shift = 87; break;
        case 225: shift = 42; break;
        case 226: shift = 212; break;
        case 227: shift = 79; break;
        case 228: shift = 167; break;
        case 229: shift = 181; break;
        case 230: shift = 31; break;
        case 231: shift = 160; break;
        case 232: shift = 81; break;
        case 233: shift = 51; break;
        case 234: shift = 179; break;
        case 235: shift = 146; break;
        case 236: shift = 38; break;
        case 237: shift = 95; break;
        case 238: shift = 193; break;
        case 239: shift = 55; break;
        case 240: shift = 102; break;
        case 241: shift = 85; break;
        case 242: shift = 120; break;
        case 243: shift = 202; break;
        case 244: shift = 254; break;
        case 245: shift = 68; break;
        case 246: shift = 115; break;
        case 247: shift = 147; break;
        case 248: shift = 124; break;
        case 249: shift = 200; break;
        case 250: shift = 225; break;
        case 251: shift = 155; break;
        case 252: shift = 66; break;
        case 253: shift = 245; break;
        case 254: shift = 238; break;
        default: shift = 211; break;
      }
      int base = shift;
      int mixed;
      // The even key is the low byte of salt ^ seed minus the base, wrapped into 0 to 255. For
      // example, a low byte of 10 and a base of 30 give -20, which is stored as 236.
      int evenKey = ((mixed = salt ^ seed) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd key uses bits 8 to 15 of salt ^ seed, minus the same base, and wraps the same way.
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions each use and update their own key, so a change to one position only
      // affects later positions of the same parity.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char c = chars[at];
        if (parity == 0) {
          chars[at] = (char) (c ^ evenKey);
          // The key is rotated right by 3 within 8 bits and XORed with the char just decrypted.
          // For example, 1 becomes 32, and 128 becomes 16 once the bits above bit 7 from << 5 are
          // masked off.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // The decrypted string is interned and cached, so later calls for this slot skip the work
      // above and return the same instance.
      b[slot] = new String(chars).intern();
    }
    return b[slot];
  }

  /**
   * The unchecked cast to the type variable T lets any throwable, checked ones included, leave
   * without a throws clause. Declaring RuntimeException as the return type lets callers write
   * throw rethrow$(...), which tells the compiler that path ends.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
