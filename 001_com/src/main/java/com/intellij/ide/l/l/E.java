/*
 * Implements V by building display strings, yes/no answers and dates for items of type l and
 * sessions of type o. Nearly every step is a reflective call: a Method taken from v.d for a
 * constant and the caller's long key is invoked, and its arguments come from v.a. Most methods
 * first check their parameters and, on null, invoke a static method with a numeric code; l(int)
 * turns those same code numbers, and 0 from the constructor, into an IllegalArgumentException or
 * IllegalStateException with a formatted message. Literal text comes from decrypt, which decodes
 * entries of the table built by the static initializer only when they are first needed. The sign
 * of key and the result of lQ.l() choose the branch taken in most methods, and exceptions raised
 * inside reflective calls are unwrapped and rethrown unchanged.
 */
package com.intellij.ide.l.l;

import com.intellij.ide.l.c.H;
import com.intellij.ide.cache.K;
import com.intellij.ide.cache.cB;
import com.intellij.ide.cache.cP;
import com.intellij.ide.l.c.lU;
import com.intellij.ide.cache.lb;
import com.intellij.ide.l.c.li;
import com.intellij.ide.coroutines.o;
import com.intellij.l.k.l;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.v;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each instance holds one p owner, fixed at construction. All other state is static: two string
 * tables shared by every instance, with the encoded one filled before any method can run.
 */
public class E implements V {

  @NotNull
  private final p l;
  /**
   * Encoded entries produced by the static initializer, indexed by the slot that decrypt derives
   * from its id and key.
   */
  private static final String[] encodedStrings;
  /**
   * Same size as encodedStrings. A slot stays null until decrypt first decodes it, and then holds
   * the interned result for reuse.
   */
  private static final String[] decodedStrings;

  static {
    // Holds 33 slots, the same size as decodedStrings; entries from both packed tables are
    // appended in order through count.
    String[] strings = new String[33];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first entry of the first table. Later lengths are read from the packed text
    // itself.
    int partLength = '\u0018';
    // Starts at -1 so that the pre-increment at the top of the loop lands on 0. After each entry,
    // position points at that entry's length character, and the next increment steps past it.
    int position = -1;
    int xorKey = 98;
    boolean lastTable = false;
    while (true) {
      position++;
      // Copies the current entry's partLength characters, starting at position.
      char[] chars = packed.substring(position, position + partLength).toCharArray();
      int index = 0;
      do {
        // The mask repeats every 7 characters and is combined with xorKey, so each character is
        // flipped by xorKey ^ mask for its index modulo 7; for example, index 8 uses mask 2.
        int mask = switch (index % 7) {
          case 0 -> 13;
          case 1 -> 2;
          case 2 -> 3;
          case 3 -> 119;
          case 4 -> 24;
          case 5 -> 90;
          default -> 54;
        };
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning lets equal decoded text share one instance.
      strings[count++] = new String(chars).intern();
      if ((position += partLength) < packedLength) {
        // the next character holds the length of the following entry
        partLength = packed.charAt(position);
        continue;
      }
      // The loop covers exactly two tables. When the first is used up, the state is reset with the
      // second table's first length and its own xorKey, and lastTable ends the loop after that
      // table.
      if (lastTable) {
        break;
      }
      packed = "";
      packedLength = "".length();
      partLength = '\f';
      position = -1;
      xorKey = 109;
      lastTable = true;
    }
    encodedStrings = strings;
    // Left empty here; decrypt fills it on demand.
    decodedStrings = new String[33];
  }

  /**
   * The key parameter is not read. A null owner goes to l(0), whose body always ends in a throw,
   * so the field is never left null by this constructor.
   */
  public E(@NotNull p owner, long key) {
    if (owner == null) {
      l(0);
    }
    l = owner;
  }

  /**
   * Produces a String for a session by delegating through reflection. The returned text is checked
   * afterwards when key is non-negative.
   */
  @Override
  @NlsSafe
  @NotNull
  public String l(@NotNull long key, @NotNull o session) {
    try {
      Object result = session;
      // The delegated call, and the session null check with code 1, happen only for a positive
      // key.
      if (key > 0L) {
        if (result == null) {
          Object[] reportArgs = v.a(1);
          Method report = v.d(-8711986968804202503L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The receiver is read through v.c(...).get(this) on every call rather than kept, and the
        // session is its only argument.
        Object owner = v.c(-8710424205166025615L, key).get(this);
        Object[] args = v.a(session);
        Method method = v.d(-8745590593844708484L, key);
        try {
          result = method.invoke(owner, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) result;
      // A null result with a non-negative key is reported with code 2. Code 2 and code 9 are the
      // two codes that l(int) turns into IllegalStateException.
      if (key >= 0L && text == null) {
        Object[] reportArgs = v.a(2);
        Method report = v.d(-8711986968804202503L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return text;
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns whatever String the reflectively found method gives, possibly null, after splitting a
   * derived key into two ints placed around the session argument.
   */
  @Override
  @Nullable
  public String c(@NotNull long key, @NotNull o session) {
    try {
      // The XOR with the constant gives a per-call key. callHigh takes its upper 32 bits and
      // callLow the lower 32; for example, 0x0000123400005678 yields 0x1234 and 0x5678.
      long callKey = key ^ 0x336f0a4d5149L;
      int callHigh = (int) (callKey >>> 32);
      int callLow = (int) (callKey << 32 >>> 32);
      // Unlike l(long, o), this null check runs for every key, reporting code 3.
      if (session == null) {
        Object[] reportArgs = v.a(3);
        Method report = v.d(-5820708638423265319L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object owner = v.c(-5819172976163992495L, key).get(this);
      // The argument order is high half, then session, then low half.
      Object[] args = v.a(callHigh, session, callLow);
      Method method = v.d(-5819110757487461737L, key);
      try {
        return (String) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Chooses between two messages or null, based on up to three boolean checks invoked on this.
   * With a null guard and positive key: the first message if check one or two is true, else the
   * second message if check three is true, else null.
   */
  @Override
  @Nullable
  public String T(@NotNull long key, @NotNull l item) {
    try {
      long firstCheckKey = key ^ 0x4e8665a78dcdL;
      long secondCheckKey = key ^ 0x65ef3bcca68dL;
      long messageKey = key ^ 0x4fbeeff3c5a5L;
      int messageHigh = (int) (messageKey >>> 32);
      int messageLow = (int) (messageKey << 32 >>> 32);
      long thirdCheckKey = key ^ 0x483b8e03fcf9L;
      // The guard value from lQ.l() is tested in nearly every branch below, together with the sign
      // of key.
      String[] guard = lQ.l();
      if (item == null) {
        Object[] reportArgs = v.a(4);
        Method report = v.d(-6305078456192284514L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The first check always runs, and receives the item before its key.
      Object[] firstArgs = v.a(item, firstCheckKey);
      Method firstCheck = v.d(-6307266665721402977L, key);
      int flag;
      try {
        flag = ((Boolean) firstCheck.invoke(this, firstArgs)) ? 1 : 0;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The second check runs only for a positive key when the first check returned false. Flag is
      // therefore set by whichever of the two is consulted last.
      if (key > 0L && guard == null && flag == 0) {
        Object[] secondArgs = v.a(item, secondCheckKey);
        Method secondCheck = v.d(-6307015859281323427L, key);
        try {
          flag = ((Boolean) secondCheck.invoke(this, secondArgs)) ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A true flag returns the message built from the first decrypted pattern with an empty
      // argument array, and the third check is never reached.
      if (guard == null && flag != 0) {
        Object[] messageArgs = v.a(messageHigh, messageLow,
            decrypt(-1464969390 - -(char) -9790, -1464838320 + -(char) -3466, (int) key), new Object[0]);
        Method message = v.d(-6156298594345720900L, key);
        try {
          return (String) message.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (guard == null) {
        // The third check takes its arguments in the opposite order, key first and item second.
        Object[] thirdArgs = v.a(thirdCheckKey, item);
        Method thirdCheck = v.d(-6307142560496477088L, key);
        try {
          flag = ((Boolean) thirdCheck.invoke(this, thirdArgs)) ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // For a positive key, a false third check gives null. Otherwise flag is reused to carry
      // messageHigh as the first argument of the second message, paired with messageLow and a
      // different decrypted pattern.
      if (key > 0L) {
        if (flag == 0) {
          return null;
        }
        flag = messageHigh;
      }
      Object[] messageArgs = v.a(flag, messageLow,
          decrypt(-1464969390 - -(char) -9789, 1464969390 - (char) -2265, (int) key), new Object[0]);
      Method message = v.d(-6156298594345720900L, key);
      try {
        return (String) message.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the Boolean given by a method invoked on the item itself with one derived key. Under a
   * null guard, code 5 is reported first for a null item.
   */
  protected boolean T(@NotNull l item, long key) {
    try {
      long checkKey = key ^ 0x296f24f6716cL;
      String[] guard = lQ.l();
      if (guard == null && item == null) {
        Object[] reportArgs = v.a(5);
        Method report = v.d(2716394099658147155L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = v.a(checkKey);
      Method method = v.d(2605922476630548138L, key);
      try {
        return (Boolean) method.invoke(item, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Same shape as T(l, long). It differs only in the XOR constant, the method looked up, and
   * report code 6.
   */
  protected boolean c_3(@NotNull l item, long key) {
    try {
      long checkKey = key ^ 0x261ffaaeb664L;
      String[] guard = lQ.l();
      if (guard == null && item == null) {
        Object[] reportArgs = v.a(6);
        Method report = v.d(1077127099950329363L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = v.a(checkKey);
      Method method = v.d(1110830789631834499L, key);
      try {
        return (Boolean) method.invoke(item, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns true only when the item is an lU whose view answers exactly Boolean.TRUE to a query
   * with a fresh H. Any other item gives false without further calls while guard is null.
   */
  protected boolean l(@NotNull long key, @NotNull l item) {
    try {
      long viewKey = key ^ 0x305ea27427f7L;
      int viewHigh = (int) (viewKey >>> 32);
      int viewLow = (int) (viewKey << 32 >>> 32);
      long valueKey = key ^ 0x6b54e323a171L;
      int valueHigh = (int) (valueKey >>> 32);
      int valueLow = (int) (valueKey << 32 >>> 32);
      String[] guard = lQ.l();
      if (guard == null && item == null) {
        Object[] reportArgs = v.a(7);
        Method report = v.d(6090719061102244967L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The instanceof test comes before the cast, so under a null guard a non-lU item returns
      // false instead of reaching the cast.
      if (guard == null && !(item instanceof lU)) {
        return false;
      }
      lU entry = (lU) item;
      // The view lookup takes the two halves of viewKey. The value query then takes a new H plus
      // the two halves of valueKey.
      Object[] viewArgs = v.a(viewHigh, viewLow);
      Method viewMethod = v.d(6230487168533751885L, key);
      Object view;
      try {
        view = viewMethod.invoke(entry, viewArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] valueArgs = v.a(new H(), valueHigh, valueLow);
      Method valueMethod = v.d(6230538736650628057L, key);
      Object value;
      try {
        value = valueMethod.invoke(view, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boolean.TRUE.equals gives false for null or any non-Boolean value, so the view's answer
      // cannot cause an exception here.
      return Boolean.TRUE.equals(value);
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Builds the item's label. The label is the item's own text when key is negative or the item is
   * not an lU. Otherwise it is assembled from two rendered parts of the item's view, and for a
   * positive key it is formatted into a message.
   */
  @Override
  @NlsSafe
  @NotNull
  public String l(@NotNull l item, long key) {
    try {
      long viewKey = key ^ 0x1ffda2bdb0acL;
      int viewHigh = (int) (viewKey >>> 32);
      int viewLow = (int) (viewKey << 32 >>> 32);
      long renderKey = key ^ 0x44f7e3ea362aL;
      int renderHigh = (int) (renderKey >>> 32);
      int renderLow = (int) (renderKey << 32 >>> 32);
      long fallbackKey = key ^ 0x6c751dd1d61fL;
      long messageKey = key ^ 0x28266139ae07L;
      int messageHigh = (int) (messageKey >>> 32);
      int messageLow = (int) (messageKey << 32 >>> 32);
      String[] guard = lQ.l();
      if (guard == null && item == null) {
        Object[] reportArgs = v.a(8);
        Method report = v.d(-4333101570553371844L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text;
      // A negative key skips the lU branch and passes the guard array itself as the argument list.
      if (key < 0L) {
        Object[] args = guard;
        Method method = v.d(-4482978813574922510L, key);
        try {
          text = (String) method.invoke(item, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else if (guard == null && item instanceof lU) {
        lU entry = (lU) item;
        Object[] viewArgs = v.a(viewHigh, viewLow);
        Method viewMethod = v.d(-4527229563635433706L, key);
        li view;
        try {
          view = (li) viewMethod.invoke(entry, viewArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The same render method is called twice on one view, first with a new cB and then with a
        // new cP. Both results pass through String.valueOf, so a null result becomes the
        // four-letter text null rather than an empty string.
        Object[] firstArgs = v.a(new cB(), renderHigh, renderLow);
        Method firstRender = v.d(-4527104594536907646L, key);
        Object first;
        try {
          first = firstRender.invoke(view, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String firstPart = String.valueOf(first);
        Object[] secondArgs = v.a(new cP(), renderHigh, renderLow);
        Method secondRender = v.d(-4527104594536907646L, key);
        Object second;
        try {
          second = secondRender.invoke(view, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String secondPart = String.valueOf(second);
        // The first part is added after a decrypted prefix only when non-empty. For example, parts
        // first "" and second "Main" give "Main", while first "v2" gives "Main" + prefix + "v2".
        String suffix = StringUtil.isEmpty(firstPart)
            ? ""
            : decrypt(644209050 - 32486, -644209050 - -30590, (int) key) + firstPart;
        text = secondPart + suffix;
      } else {
        // Items that are not lU, or any item when guard is non-null, fall back to the same item
        // method used for negative keys, here given fallbackKey.
        Object[] args = v.a(fallbackKey);
        Method method = v.d(-4482978813574922510L, key);
        try {
          text = (String) method.invoke(item, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // This decrypted pattern is itself the return value whenever key is not positive.
      String message = decrypt(644209050 - 32485, 644209050 - (char) -13572, (int) key);
      // For a positive key with a null guard, the pattern is formatted with text as its only
      // argument and returned if non-null. A null result is reported with code 9, and a non-null
      // guard reports code 1 instead.
      if (key > 0L) {
        int code = 1;
        if (guard == null) {
          Object[] messageArgs = v.a(messageHigh, messageLow, message, new Object[]{text});
          Method format = v.d(-4525545246791890914L, key);
          try {
            message = (String) format.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (message != null) {
            return message;
          }
          code = 9;
        }
        Object[] reportArgs = v.a(code);
        Method report = v.d(-4333101570553371844L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return message;
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Produces one of two messages from a comparison between dates fetched by two helper calls on
   * this. Under a null guard and positive key, it returns null when either date is missing.
   */
  @Override
  @NlsSafe
  @Nullable
  public String N(@NotNull long key, @NotNull l item) {
    try {
      long primaryKey = key ^ 0x7abd129b56d3L;
      long secondaryKey = key ^ 0x531a81ef772eL;
      long messageKey = key ^ 0x468a0b1edbcaL;
      int messageHigh = (int) (messageKey >>> 32);
      int messageLow = (int) (messageKey << 32 >>> 32);
      String[] guard = lQ.l();
      if (item == null) {
        Object[] reportArgs = v.a(10);
        Method report = v.d(-5327523372301691151L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The two lookups take their arguments in opposite orders: key then item, and item then key.
      Object[] primaryArgs = v.a(primaryKey, item);
      Method primaryMethod = v.d(-5327576721853505835L, key);
      Date primaryDate;
      try {
        primaryDate = (Date) primaryMethod.invoke(this, primaryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondaryArgs = v.a(item, secondaryKey);
      Method secondaryMethod = v.d(-5325650007296630057L, key);
      Date secondaryDate;
      try {
        secondaryDate = (Date) secondaryMethod.invoke(this, secondaryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Date target = primaryDate;
      Object[] compareArgs = guard;
      // With a positive key and null guard, both dates must be non-null. The comparison then runs
      // on a new Date holding the current time, with secondaryDate as its argument, so primaryDate
      // acts only as a presence check.
      if (key > 0L) {
        if (guard == null) {
          if (target == null) {
            return null;
          }
          target = secondaryDate;
          if (target == null) {
            return null;
          }
          target = new Date();
        }
        compareArgs = v.a(secondaryDate);
      }
      Method compare = v.d(-5212204549079773774L, key);
      boolean matched;
      try {
        matched = (Boolean) compare.invoke(target, compareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int messageArg = matched ? 1 : 0;
      // For a positive key, a true comparison returns the first message. A false one puts
      // messageHigh in the first argument and returns the second message with a different
      // decrypted pattern; for other keys the first argument is 1 or 0 from the comparison.
      if (key > 0L) {
        if (matched) {
          Object[] messageArgs = v.a(messageHigh, messageLow,
              decrypt(1279374270 + 31681, 1279374270 + (char) -32297, (int) key),
              new Object[]{});
          Method message = v.d(-5404488606445961773L, key);
          try {
            return (String) message.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        messageArg = messageHigh;
      }
      Object[] messageArgs = v.a(messageArg, messageLow,
          decrypt(1279374270 + 31680, -1279374270 + -(char) -29021, (int) key),
          new Object[]{});
      Method message = v.d(-5404488606445961773L, key);
      try {
        return (String) message.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the Date given by a method invoked on the item with one derived key, or null if that
   * method returns null. Code 11 is reported first for a null item under a null guard.
   */
  @Nullable
  protected Date c(@NotNull long key, @NotNull l item) {
    try {
      long dateKey = key ^ 0x6835401702f4L;
      String[] guard = lQ.l();
      if (guard == null && item == null) {
        Object[] reportArgs = v.a(11);
        Method report = v.d(-2250762951809662942L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = v.a(dateKey);
      Method method = v.d(-2214373306551400784L, key);
      try {
        return (Date) method.invoke(item, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Looks up a date from the view of an lU item, keyed by the name the item reports. Under a null
   * guard, non-lU items give null.
   */
  @Nullable
  protected Date l_3(@NotNull l item, long key) {
    try {
      long viewKey = key ^ 0x224b4975b24fL;
      int viewHigh = (int) (viewKey >>> 32);
      int viewLow = (int) (viewKey << 32 >>> 32);
      long nameKey = key ^ 0x3033ea60495dL;
      long lookupKey = key ^ 0x112c81c30b5dL;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long dateKey = key ^ 0x7941082234c9L;
      int dateHigh = (int) (dateKey >>> 32);
      int dateLow = (int) (dateKey << 32 >>> 32);
      String[] guard = lQ.l();
      // This null check runs whatever guard holds, reporting code 12.
      if (item == null) {
        Object[] reportArgs = v.a(12);
        Method report = v.d(-4522028942727405089L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (guard == null && !(item instanceof lU)) {
        return null;
      }
      lU entry = (lU) item;
      Object[] viewArgs = v.a(viewHigh, viewLow);
      Method viewMethod = v.d(-4337194021524537867L, key);
      li view;
      try {
        view = (li) viewMethod.invoke(entry, viewArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The name comes from the entry itself, not its view. It is wrapped with the two halves of
      // lookupKey into a new K, which is passed to the view together with the halves of dateKey.
      Object[] nameArgs = v.a(nameKey);
      Method nameMethod = v.d(-4338587572539980907L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(entry, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] dateArgs = v.a(new K(name, lookupHigh, lookupLow), dateHigh, dateLow);
      Method dateMethod = v.d(-4337173227888525727L, key);
      Object date;
      try {
        date = dateMethod.invoke(view, dateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A null answer from the view is returned as null.
      return (Date) date;
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the String that a method on the item gives for one derived key. Code 13 is reported
   * first for a null item under a null guard.
   */
  @Override
  @NlsSafe
  @Nullable
  public String v(@NotNull l item, long key) {
    try {
      long textKey = key ^ 0x25d424956fc0L;
      String[] guard = lQ.l();
      if (guard == null && item == null) {
        Object[] reportArgs = v.a(13);
        Method report = v.d(-3394637345146228734L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = v.a(textKey);
      Method method = v.d(-3361325522007402761L, key);
      try {
        return (String) method.invoke(item, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Reads a value from the view of an lU item using a new lb and, if present, formats its text
   * into a message. For a non-negative key, non-lU items and null values give null.
   */
  @Override
  @NlsSafe
  @Nullable
  public String c(@NotNull l item, long key) {
    try {
      long viewKey = key ^ 0x627e0c34a4e3L;
      int viewHigh = (int) (viewKey >>> 32);
      int viewLow = (int) (viewKey << 32 >>> 32);
      long valueKey = key ^ 0x39744d632265L;
      int valueHigh = (int) (valueKey >>> 32);
      int valueLow = (int) (valueKey << 32 >>> 32);
      long messageKey = key ^ 0x55a5cfb0ba48L;
      int messageHigh = (int) (messageKey >>> 32);
      int messageLow = (int) (messageKey << 32 >>> 32);
      String[] guard = lQ.l();
      if (guard == null && item == null) {
        Object[] reportArgs = v.a(14);
        Method report = v.d(-2913047653322082445L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text;
      if (guard == null && !(item instanceof lU)) {
        text = null;
      } else {
        lU entry = (lU) item;
        Object[] viewArgs = v.a(viewHigh, viewLow);
        Method viewMethod = v.d(-3070486065328034983L, key);
        li view;
        try {
          view = (li) viewMethod.invoke(entry, viewArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] valueArgs = v.a(new lb(), valueHigh, valueLow);
        Method valueMethod = v.d(-3070606290609788723L, key);
        Object value;
        try {
          value = valueMethod.invoke(view, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (guard == null && value == null) {
          text = null;
        } else {
          // A non-null value is turned into text with toString.
          text = value.toString();
        }
        // For a non-negative key, a non-null guard discards the text that was just read.
        if (key >= 0L && guard != null) {
          text = null;
        }
      }
      String pattern = text;
      Object[] params = guard;
      // With a non-negative key and null guard, null text returns null; otherwise the pattern
      // becomes a decrypted one and the text its single argument. A negative key passes the text
      // itself as the pattern, with the guard array as arguments.
      if (key >= 0L) {
        if (guard == null) {
          if (text == null) {
            return null;
          }
          pattern = decrypt(-1997768940 - 10261, -1997768940 - 564, (int) key);
        }
        params = new Object[]{text};
      }
      Object[] messageArgs = v.a(messageHigh, messageLow, pattern, params);
      Method message = v.d(-3063163456194995119L, key);
      try {
        return (String) message.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns a message containing formatted session text when a check on the item is true, and null
   * otherwise.
   */
  @Override
  @Nullable
  public String l(@NotNull l item, @NotNull o session, long key) {
    try {
      long checkKey = key ^ 0x3b77e9047288L;
      long serviceKey = key ^ 0x347095ef15d3L;
      int serviceHigh = (int) (serviceKey >>> 32);
      int serviceLow = (int) (serviceKey << 32 >>> 32);
      long formatterKey = key ^ 0x4b32c96540ddL;
      long textKey = key ^ 0x723c31df6c77L;
      int textHigh = (int) (textKey >>> 32);
      int textLow = (int) (textKey << 32 >>> 32);
      long messageKey = key ^ 0x11263d3b11a0L;
      int messageHigh = (int) (messageKey >>> 32);
      int messageLow = (int) (messageKey << 32 >>> 32);
      // The item null check runs for every key and reports code 15. The session is checked only
      // for a non-negative key, with code 16.
      if (item == null) {
        Object[] reportArgs = v.a(15);
        Method report = v.d(8969624630599359643L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object checked = session;
      if (key >= 0L) {
        if (checked == null) {
          Object[] reportArgs = v.a(16);
          Method report = v.d(8969624630599359643L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The check is invoked on this with the item and then checkKey. Its Boolean result decides
        // whether any text is built.
        Object[] checkArgs = v.a(item, checkKey);
        Method check = v.d(8970507336783285848L, key);
        try {
          checked = check.invoke(this, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean enabled = (Boolean) checked;
      if (enabled) {
        // Three chained calls follow. A static lookup uses the halves of serviceKey, a call on its
        // result uses formatterKey, and a call on that formatter uses the session, false and the
        // halves of textKey. The String from the last call is the single argument of the final
        // message.
        Object[] serviceArgs = v.a(serviceHigh, serviceLow);
        Method serviceMethod = v.d(9116932442524205588L, key);
        Object service;
        try {
          service = serviceMethod.invoke(null, serviceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] formatterArgs = v.a(formatterKey);
        Method formatterMethod = v.d(9112259774095513306L, key);
        Object formatter;
        try {
          formatter = formatterMethod.invoke(service, formatterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] textArgs = v.a(session, false, textHigh, textLow);
        Method textMethod = v.d(9112998822478973516L, key);
        String sessionText;
        try {
          sessionText = (String) textMethod.invoke(formatter, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] messageArgs = v.a(messageHigh, messageLow,
            decrypt(2053604760 + 24446, -2053604760 - 6851, (int) key),
            new Object[]{sessionText});
        Method message = v.d(9121251128040863673L, key);
        try {
          return (String) message.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A false check returns null without any call that uses the session.
      return null;
    } catch (IllegalArgumentException ex) {
      throw passThrough(ex);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Builds the failure message for the given check code and throws it.
  private static void l(int code) {
    // Every path ends in a throw. Traces under a null guard: code 5 takes the general pattern and
    // three slots, with args[0] from the group 4 to 7 plus 15, the default args[1] and its own
    // args[2], and throws IllegalArgumentException. Code 9 takes the other pattern and two slots,
    // with args[0] shared with 2 and its own args[1], and throws IllegalStateException. Code 0
    // from the constructor takes every default.
    long key = 73115674739295L;
    String[] guard = lQ.l();
    // Codes 2 and 9 share one pattern; all other codes use the second.
    String pattern = code == 2 || code == 9
        ? decrypt(1848480210 + 1764, 1848480210 + 22703, (int) key)
        : decrypt(1848480210 + 1765, 1848480210 + 23939, (int) key);
    int size = code;
    // Codes 2 and 9 get two slots, since they take no third argument; all others get three.
    if (guard == null) {
      size = code == 2 || code == 9 ? 2 : 3;
    }
    Object[] args = new Object[size];
    if (guard == null) {
      // args[0] is shared by groups of codes: 1 and 3; 2 and 9; 4 to 7 with 15; 8 and 10 to 14; 16
      // alone. Any other code, including 0, gets the default.
      switch (code) {
        case 1:
        case 3:
          args[0] = decrypt(1848480210 + 1762, -1848480210 - -3755, (int) key);
          break;
        case 2:
        case 9:
          args[0] = decrypt(1848480210 + 1761, -1848480210 - -4485, (int) key);
          break;
        case 4:
        case 5:
        case 6:
        case 7:
        case 15:
          args[0] = decrypt(1848480210 + 1760, -1848480210 - 25442, (int) key);
          break;
        case 8:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
          args[0] = decrypt(1848480210 + 1759, 1848480210 + 16635, (int) key);
          break;
        case 16:
          args[0] = decrypt(1848480210 + 1758, -1848480210 - 18889, (int) key);
          break;
        default:
          args[0] = decrypt(1848480210 + 1763, 1848480210 + 9252, (int) key);
          break;
      }
    }
    // With a null guard every case here breaks, so codes 2 and 9 each get their own args[1] and
    // all other codes get the default one. Falling through to later cases happens only when guard
    // is non-null.
    switch (code) {
      default:
        args[1] = decrypt(1848480210 + 1757, 1848480210 + 27350, (int) key);
        if (guard == null) {
          break;
        }
      case 2:
        args[1] = decrypt(1848480210 + 1756, 1848480210 + 23760, (int) key);
        if (guard == null) {
          break;
        }
      case 9:
        args[1] = decrypt(1848480210 + 1755, -1848480210 - 16443, (int) key);
    }
    // With a null guard, the default and each of codes 1, 3 to 8 and 10 to 14 write their own
    // args[2], and 15 and 16 share one. Codes 2 and 9 break without writing, which matches their
    // two-slot array.
    switch (code) {
      default:
        args[2] = decrypt(1848480210 + 1754, -1848480210 - 21975, (int) key);
        if (guard == null) {
          break;
        }
      case 1:
        args[2] = decrypt(1848480210 + 1753, 1848480210 + 20387, (int) key);
        if (guard == null) {
          break;
        }
      case 2:
      case 9:
        if (guard == null) {
          break;
        }
      case 3:
        args[2] = decrypt(1848480210 + 1752, 1848480210 + 9529, (int) key);
        if (guard == null) {
          break;
        }
      case 4:
        args[2] = decrypt(1848480210 + 1751, 1848480210 + 5493, (int) key);
        if (guard == null) {
          break;
        }
      case 5:
        args[2] = decrypt(1848480210 + 1750, 1848480210 + 10675, (int) key);
        if (guard == null) {
          break;
        }
      case 6:
        args[2] = decrypt(1848480210 + 1749, -1848480210 - 24381, (int) key);
        if (guard == null) {
          break;
        }
      case 7:
        args[2] = decrypt(1848480210 + 1748, 1848480210 - 1248, (int) key);
        if (guard == null) {
          break;
        }
      case 8:
        args[2] = decrypt(1848480210 + 1747, 1848480210 - 1139, (int) key);
        if (guard == null) {
          break;
        }
      case 10:
        args[2] = decrypt(1848480210 + 1746, 1848480210 + 10726, (int) key);
        if (guard == null) {
          break;
        }
      case 11:
        args[2] = decrypt(1848480210 + 1745, 1848480210 + 22384, (int) key);
        if (guard == null) {
          break;
        }
      case 12:
        args[2] = decrypt(1848480210 + 1744, -1848480210 - 9644, (int) key);
        if (guard == null) {
          break;
        }
      case 13:
        args[2] = decrypt(1848480210 + 1743, -1848480210 - 14863, (int) key);
        if (guard == null) {
          break;
        }
      case 14:
        args[2] = decrypt(1848480210 + 1742, -1848480210 - 9468, (int) key);
        if (guard == null) {
          break;
        }
      case 15:
      case 16:
        args[2] = decrypt(1848480210 + 1741, -1848480210 - 27774, (int) key);
    }
    // String.format ignores slots that the pattern does not use.
    String message = String.format(pattern, args);
    RuntimeException failure;
    // Only codes 2 and 9 produce IllegalStateException; every other code produces
    // IllegalArgumentException.
    switch (code) {
      case 2:
      case 9:
        failure = new IllegalStateException(message);
        break;
      default:
        failure = new IllegalArgumentException(message);
        break;
    }
    throw failure;
  }

  /**
   * Returns its argument unchanged, so catch blocks can write throw passThrough(ex) and rethrow
   * the same IllegalArgumentException.
   */
  private static IllegalArgumentException passThrough(IllegalArgumentException illegalArgumentException) {
    return illegalArgumentException;
  }

  /**
   * Decodes and caches one entry of encodedStrings. The slot is the low 16 bits of id ^ key ^
   * 0xffff9ae0, so the same id reaches a different slot under a different key. The salt, also
   * mixed with key, sets the starting keys for the character loop.
   */
  private static String decrypt(int id, int salt, int key) {
    int index = (id ^ key ^ 0xffff9ae0) & 0xffff;
    // A slot is decoded the first time it is requested; a non-null slot is returned directly.
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      // The low byte of the entry's first encoded character selects the seed, so the seed is fixed
      // before that character is decoded in the loop.
      int seed = switch (chars[0] & 0xff) {
        case 0 -> 19;
        case 1 -> 54;
        case 2 -> 74;
        case 3 -> 55;
        case 4 -> 137;
        case 5 -> 16;
        case 6 -> 62;
        case 7 -> 161;
        case 8 -> 84;
        case 9 -> 193;
        case 10 -> 185;
        case 11 -> 5;
        case 12 -> 174;
        case 13 -> 142;
        case 14 -> 111;
        case 15 -> 105;
        case 16 -> 175;
        case 17 -> 32;
        case 18 -> 172;
        case 19 -> 42;
        case 20 -> 184;
        case 21 -> 90;
        case 22 -> 120;
        case 23 -> 237;
        case 24 -> 199;
        case 25 -> 203;
        case 26 -> 29;
        case 27 -> 145;
        case 28 -> 132;
        case 29 -> 30;
        case 30 -> 125;
        case 31 -> 245;
        case 32 -> 75;
        case 33 -> 164;
        case 34 -> 209;
        case 35 -> 181;
        case 36 -> 208;
        case 37 -> 239;
        case 38 -> 115;
        case 39 -> 169;
        case 40 -> 151;
        case 41 -> 108;
        case 42 -> 38;
        case 43 -> 221;
        case 44 -> 153;
        case 45 -> 147;
        case 46 -> 254;
        case 47 -> 85;
        case 48 -> 252;
        case 49 -> 94;
        case 50 -> 7;
        case 51 -> 52;
        case 52 -> 158;
        case 53 -> 173;
        case 54 -> 250;
        case 55 -> 97;
        case 56 -> 200;
        case 57 -> 138;
        case 58 -> 228;
        case 59 -> 224;
        case 60 -> 66;
        case 61 -> 234;
        case 62 -> 143;
        case 63 -> 103;
        case 64 -> 9;
        case 65 -> 217;
        case 66 -> 167;
        case 67 -> 178;
        case 68 -> 64;
        case 69 -> 35;
        case 70 -> 248;
        case 71 -> 92;
        case 72 -> 89;
        case 73 -> 110;
        case 74 -> 67;
        case 75 -> 114;
        case 76 -> 14;
        case 77 -> 130;
        case 78 -> 27;
        case 79 -> 15;
        case 80 -> 41;
        case 81 -> 33;
        case 82 -> 247;
        case 83 -> 210;
        case 84 -> 34;
        case 85 -> 207;
        case 86 -> 191;
        case 87 -> 168;
        case 88 -> 12;
        case 89 -> 56;
        case 90 -> 251;
        case 91 -> 76;
        case 92 -> 162;
        case 93 -> 101;
        case 94 -> 242;
        case 95 -> 1;
        case 96 -> 78;
        case 97 -> 206;
        case 98 -> 133;
        case 99 -> 157;
        case 100 -> 156;
        case 101 -> 148;
        case 102 -> 65;
        case 103 -> 107;
        case 104 -> 246;
        case 105 -> 238;
        case 106 -> 186;
        case 107 -> 73;
        case 108 -> 23;
        case 109 -> 220;
        case 110 -> 198;
        case 111 -> 166;
        case 112 -> 119;
        case 113 -> 20;
        case 114 -> 144;
        case 115 -> 183;
        case 116 -> 135;
        case 117 -> 3;
        case 118 -> 141;
        case 119 -> 160;
        case 120 -> 13;
        case 121 -> 113;
        case 122 -> 159;
        case 123 -> 49;
        case 124 -> 72;
        case 125 -> 59;
        case 126 -> 2;
        case 127 -> 128;
        case 128 -> 46;
        case 129 -> 96;
        case 130 -> 22;
        case 131 -> 58;
        case 132 -> 249;
        case 133 -> 223;
        case 134 -> 235;
        case 135 -> 88;
        case 136 -> 243;
        case 137 -> 26;
        case 138 -> 255;
        case 139 -> 4;
        case 140 -> 182;
        case 141 -> 53;
        case 142 -> 196;
        case 143 -> 244;
        case 144 -> 0;
        case 145 -> 219;
        case 146 -> 205;
        case 147 -> 163;
        case 148 -> 10;
        case 149 -> 165;
        case 150 -> 230;
        case 151 -> 192;
        case 152 -> 225;
        case 153 -> 188;
        case 154 -> 149;
        case 155 -> 212;
        case 156 -> 44;
        case 157 -> 116;
        case 158 -> 11;
        case 159 -> 129;
        case 160 -> 118;
        case 161 -> 25;
        case 162 -> 253;
        case 163 -> 211;
        case 164 -> 240;
        case 165 -> 98;
        case 166 -> 146;
        case 167 -> 86;
        case 168 -> 60;
        case 169 -> 202;
        case 170 -> 189;
        case 171 -> 17;
        case 172 -> 50;
        case 173 -> 232;
        case 174 -> 150;
        case 175 -> 231;
        case 176 -> 190;
        case 177 -> 40;
        case 178 -> 95;
        case 179 -> 117;
        case 180 -> 39;
        case 181 -> 126;
        case 182 -> 31;
        case 183 -> 136;
        case 184 -> 69;
        case 185 -> 36;
        case 186 -> 6;
        case 187 -> 99;
        case 188 -> 204;
        case 189 -> 83;
        case 190 -> 180;
        case 191 -> 216;
        case 192 -> 195;
        case 193 -> 155;
        case 194 -> 214;
        case 195 -> 236;
        case 196 -> 122;
        case 197 -> 131;
        case 198 -> 140;
        case 199 -> 70;
        case 200 -> 171;
        case 201 -> 176;
        case 202 -> 218;
        case 203 -> 177;
        case 204 -> 18;
        case 205 -> 21;
        case 206 -> 79;
        case 207 -> 37;
        case 208 -> 121;
        case 209 -> 51;
        case 210 -> 124;
        case 211 -> 47;
        case 212 -> 106;
        case 213 -> 197;
        case 214 -> 152;
        case 215 -> 8;
        case 216 -> 226;
        case 217 -> 48;
        case 218 -> 24;
        case 219 -> 28;
        case 220 -> 63;
        case 221 -> 241;
        case 222 -> 123;
        case 223 -> 81;
        case 224 -> 187;
        case 225 -> 134;
        case 226 -> 57;
        case 227 -> 43;
        case 228 -> 227;
        case 229 -> 61;
        case 230 -> 170;
        case 231 -> 233;
        case 232 -> 93;
        case 233 -> 109;
        case 234 -> 179;
        case 235 -> 87;
        case 236 -> 215;
        case 237 -> 229;
        case 238 -> 154;
        case 239 -> 139;
        case 240 -> 104;
        case 241 -> 80;
        case 242 -> 100;
        case 243 -> 71;
        case 244 -> 102;
        case 245 -> 213;
        case 246 -> 112;
        case 247 -> 68;
        case 248 -> 194;
        case 249 -> 45;
        case 250 -> 82;
        case 251 -> 222;
        case 252 -> 201;
        case 253 -> 127;
        case 254 -> 91;
        default -> 77;
      };
      // evenKey comes from bits 0 to 7 of salt ^ key minus the seed, and oddKey from bits 8 to 15
      // minus the seed, each wrapped into the range 0 to 255.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - seed;
      // Example: bits 0 to 7 equal to 0x05 with seed 19 give 5 - 19 = -14, which wraps to 242.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys fed by the decoded characters
      for (int index2 = 0; index2 < chars.length; index2++) {
        if (index2 % 2 == 0) {
          chars[index2] = (char) (chars[index2] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and mixed with the character just decoded,
          // so each output depends on every earlier one in its half. For example, evenKey 0x10
          // rotates to 0x02 before that mixing.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index2]) & 0xff;
        } else {
          chars[index2] = (char) (chars[index2] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index2]) & 0xff;
        }
      }
      // Stored after decoding, so later calls for the same slot skip the work.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Casts to the inferred type T, which callers leave unchecked, so any Throwable, checked or not,
   * can leave a method that does not declare it. The RuntimeException return type only lets
   * callers write throw rethrow$(t); the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
