/*
 * Supplies the running application's release and build dates and builds a query that judges
 * elements, reaching almost every member through ReflectionBridge lookups keyed by a numeric id
 * plus a second long. Each reflective call follows one pattern: fill an argument array, find the
 * Method, invoke it, and unwrap InvocationTargetException so the target's own exception surfaces.
 * The public methods pass every Throwable to rethrow, which lets checked exceptions escape without
 * being declared or wrapped. Message strings come from decodeString, which decodes entries of the
 * strings table on first use and keeps them in stringCache. The static initializer must have
 * filled that table before any lookup.
 */
package com.intellij.ide.cache;

import com.intellij.account.element.CompositeElement;
import com.intellij.ide.coroutines.BridgeHandler;
import com.intellij.ide.coroutines.BuildInfoQuery;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract, so a subclass supplies whatever BridgeHandler members are not implemented here. Every
 * method below keeps no instance state; the only shared state is the two static string arrays.
 */
public abstract class ApplicationBuildDates implements BridgeHandler {

  /**
   * Maps an index linearly into a block that starts at 2000000, in steps of 100. For example, i =
   * 3 gives 2000000 + 300 = 2000300, and i = -1 gives 1999900.
   */
  public static int toBuildNumber(int i) {
      // Plain int arithmetic, so i above 21454836 overflows and wraps to a negative number,
      // because 2000000 + 21454837 * 100 exceeds Integer.MAX_VALUE.
      return 2000000 + i * 100;
    }

  /**
   * Most arguments go to the constructor unchanged, but seed is split into two ints, and label and
   * the split halves move to different constructor positions.
   */
  @Override
  public BuildInfo newBuildInfo(String code, long stamp, String name, String label, long seed, int count, String text, String extra, String data) {
      // Both ints come from the same value, seed XOR a fixed mask. The >>> 32 shift keeps the high
      // 32 bits for the fourth constructor argument. The << 32 >>> 32 pair clears the high half
      // and keeps the low 32 bits for the ninth. The int cast alone would keep the same low bits,
      // so the shift pair only makes the split explicit.
      return new BuildInfo(code, stamp, name, (int)((seed ^ 0x65a73f3c636dL) >>> 32), label, count, text, extra, (int)((seed ^ 0x65a73f3c636dL) << 32 >>> 32), data);
    }

  /**
   * Gives subclasses direct access to the application info, without the reflective lookup that the
   * overriding methods below use.
   */
  protected static ApplicationInfoEx getApplicationInfo() {
      // The shadow instance is read as is, with no null check or copy.
      return ApplicationInfoImpl.getShadowInstance();
    }

    /**
   * Returns the major release build date of the application.
   */
    @Override
    @NotNull
    public Date getReleaseDate(int day, int month) {
      // The outer try exists only to pass anything thrown inside to rethrow, so callers get the
      // original exception object rather than a wrapper.
      try {
        // Packs day into the high 32 bits and month into the low 32 bits of one lookup key. The <<
        // 32 >>> 32 on month clears the sign extension from the int-to-long cast, so a negative
        // month cannot overwrite day's bits. For example, day = 1 and month = 2 give
        // 0x0000000100000002.
        long methodKey = (long)day << 32 | (long)month << 32 >>> 32;
        try {
          // No arguments, so the method found next must take no parameters.
          Object[] infoArgs = ReflectionBridge.noArguments();
          // The same packed key goes to all three lookups in this method, so the day and month
          // values decide which members are found, not just the date returned.
          Method infoMethod = ReflectionBridge.findMethod(8765058053543505030L, methodKey);
          ApplicationInfoEx info;
          try {
            // A null receiver means the resolved method must be static. The result is cast to
            // ApplicationInfoEx, so any other return type fails with ClassCastException, which the
            // outer handler rethrows.
            info = (ApplicationInfoEx)infoMethod.invoke(null, infoArgs);
          } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so that the exception thrown by the target method
            // itself propagates.
            throw e.getTargetException();
          }
          // Reads the major release build date as a Calendar. It is invoked directly because the
          // object is already typed, and a null Calendar here would raise NullPointerException
          // only if the next reflective call needs a receiver.
          Calendar cal = info.getMajorReleaseBuildDate();
          Object[] timeArgs = ReflectionBridge.noArguments();
          // Resolves a no-argument method that is called on the Calendar and whose result is cast
          // to Date.
          Method timeMethod = ReflectionBridge.findMethod(8725463511654420002L, methodKey);
          Date date;
          try {
            // The Calendar is the receiver here, unlike the static call above.
            date = (Date)timeMethod.invoke(cal, timeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
  
          // This follow-up runs only for a positive day when no date came back; with day zero or
          // negative, a null date is returned as is.
          if (day > 0 && date == null) {
            // Passes the single int argument 0 to a static method resolved with the same key.
            Object[] failArgs = ReflectionBridge.arguments(0);
            Method failMethod = ReflectionBridge.findMethod(8765064631002621258L, methodKey);
            try {
              // The return value is ignored, so this call matters only through its side effects or
              // the exception it throws. If it returns normally, control falls through and the
              // null date is returned.
              failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
  
          // Reached only when no reflective step threw.
          return date;
        }
        catch (IllegalStateException e) {
          // Rethrows the same IllegalStateException. The outer catch then receives it and passes
          // the same object to rethrow, so it reaches the caller unchanged.
          throw e;
        }
      } catch (Throwable thrown) {
          // Written as throw so the compiler treats this branch as ending. rethrow never returns
          // normally.
          throw rethrow(thrown);
      }
    }

  /**
   * Here the long parameter is not used as a time value. It serves only as the lookup key for both
   * reflective methods.
   */
  @Override
  public Date getBuildTime(long date) {
      try {
        // The application info is fetched through the same kind of static no-argument call as in
        // getReleaseDate, but with a different id and key.
        Object[] infoArgs = ReflectionBridge.noArguments();
        Method infoMethod = ReflectionBridge.findMethod(7130253646506375126L, date);
        ApplicationInfoEx info;
        try {
          info = (ApplicationInfoEx)infoMethod.invoke(null, infoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Converts the build time Calendar to an Instant before passing it on. A null build time
        // would cause a NullPointerException here, which reaches the caller through rethrow.
        Object[] timeArgs = ReflectionBridge.arguments(info.getBuildTime().toInstant());
        Method timeMethod = ReflectionBridge.findMethod(7129770956723593964L, date);
        try {
          // A static method turns the Instant into the returned Date; whatever it returns, null
          // included, is cast and handed back.
          return (Date)timeMethod.invoke(null, timeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
    }

  @Override
  public BuildInfoQuery createQuery() {
      // Members are resolved through ReflectionBridge by a numeric id and date1
      return element -> {
          // The lambda either returns a boolean or throws. It returns true only when the final
          // check below reports false, and false only when the name list is present and element is
          // null.
          try {
            // Every lookup key and argument pair in this lambda comes from this one constant XORed
            // with fixed masks. Changing it changes every member that ReflectionBridge resolves
            // below.
            long date1 = 109350182584031L;
            long messageSeed = date1 ^ 0x4d99aa6a908eL;
            // The high half and the low half of each derived seed travel together as an (int, int)
            // argument pair. The messages use idx and development.
            int idx = (int)(messageSeed >>> 32);
            int development = (int)(messageSeed << 32 >>> 32);
            long viewSeed = date1 ^ 0x7a4269ee8e25L;
            // day and month here are only the argument pair passed to the view lookup. They have
            // no link to the parameters of getReleaseDate.
            int day = (int)(viewSeed >>> 32);
            int month = (int)(viewSeed << 32 >>> 32);
            long hostSeed = date1 ^ 0x10703d83190eL;
            // hours and minutes are the argument pair for the host lookup, which is used in both
            // the FileCacheEntry branch and the BuildInfo branch.
            int hours = (int)(hostSeed >>> 32);
            int minutes = (int)(hostSeed << 32 >>> 32);
            // release is passed whole, as one long argument, to the name lookup.
            long release = date1 ^ 0x692a02f582bL;
            long querySeed = date1 ^ 0x214828b908a3L;
            // queryHigh and queryLow follow every query object passed to the shared view-query
            // method.
            int queryHigh = (int)(querySeed >>> 32);
            int queryLow = (int)(querySeed << 32 >>> 32);
            long itemSeed = date1 ^ 0x6718129eb3b9L;
            // itemHigh and itemLow bracket the converted value when the nested ItemView is built.
            int itemHigh = (int)(itemSeed >>> 32);
            int itemLow = (int)(itemSeed << 32 >>> 32);
            // checkKey serves both the check inside the FileCacheEntry branch and the final check
            // that decides the lambda's result.
            long checkKey = date1 ^ 0x5961cf580e55L;
            long flagKey = date1 ^ 0x34e900f65b54L;
            long textKey = date1 ^ 0x7d63ad9d82efL;
            long pathKey = date1 ^ 0x18a3d752985bL;
            long build = date1 ^ 0x3f9bc0b2a4f2L;
            // dateKey is used only to fetch the date that goes into ExpiredException.
            long dateKey = date1 ^ 0x199bf3f81f63L;
            long expirySeed = date1 ^ 0x55cc7a4d0136L;
            // The expiry pair becomes the first two arguments of ExpiredException.
            int expiryHigh = (int)(expirySeed >>> 32);
            int expiryLow = (int)(expirySeed << 32 >>> 32);

            // The array's contents are never read below. Only whether it is null changes the
            // result.
            String[] querySet = ModelHost.getNames();

            // With no names available, no reflective check runs at all. The answer depends only on
            // the element's type, so a null element gives false here as well.
            if (querySet == null) {
              return element instanceof CompositeElement;
            }

            // Past this point element is non-null, so the reflective calls on element below have a
            // receiver.
            if (element == null) {
              return false;
            }

            // Once names are available, a CompositeElement is always rejected with an exception,
            // never with a false result.
            if (element instanceof CompositeElement) {
              // The message is built from the idx and development pair, a decoded string, and an
              // empty Object array, all passed to a static method. The same id,
              // -19301735410420073L, resolves every message in this lambda; only the decoded
              // string differs.
              Object[] messageArgs = ReflectionBridge.arguments(idx, development,
                  decodeString(315223350 - 25774, -315223350 - -13070, (int) date1), new Object[0]);
              Method messageMethod = ReflectionBridge.findMethod(-19301735410420073L, date1);
              String message;
              try {
                message = (String)messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Throwing inside the try sends the exception through the catch below, which
              // rethrows the same object unchanged.
              throw new ReflectionException(message);
            }

            // A FileCacheEntry must pass a text query, fail a nested query, and get past an item
            // check. Then it continues to the final check that every element reaches.
            if (element instanceof FileCacheEntry) {
              FileCacheEntry cache = (FileCacheEntry)element;
              Object[] viewArgs = ReflectionBridge.arguments(day, month);
              Method viewMethod = ReflectionBridge.findMethod(-25498716419931745L, date1);
              ItemView view;
              try {
                // The entry itself is the receiver, and the result is cast to ItemView. That view
                // is queried three times below.
                view = (ItemView)viewMethod.invoke(cache, viewArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] hostArgs = ReflectionBridge.arguments(hours, minutes);
              Method hostMethod = ReflectionBridge.findMethod(-24078938739387829L, date1);
              Object host;
              try {
                // The host comes from this handler, not from the entry, so a subclass decides
                // which object is resolved.
                host = hostMethod.invoke(this, hostArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nameArgs = ReflectionBridge.arguments(release);
              Method nameMethod = ReflectionBridge.findMethod(-23893441415261597L, date1);
              String name;
              try {
                // The name is cast to String because it is wrapped in a TextQuery next; the
                // BuildInfo branch keeps the same value as a plain Object.
                name = (String)nameMethod.invoke(host, nameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The same view-query id, -25583554284649973L, is used for all four queries. Only
              // the query object changes, always followed by the queryHigh and queryLow pair.
              Object[] textQueryArgs = ReflectionBridge.arguments(new TextQuery(name), queryHigh, queryLow);
              Method textQueryMethod = ReflectionBridge.findMethod(-25583554284649973L, date1);
              Object textMatch;
              try {
                textMatch = textQueryMethod.invoke(view, textQueryArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Boolean.TRUE.equals treats null or any non-Boolean result as no match, so an
              // unexpected return value fails validation rather than passing.
              if (!Boolean.TRUE.equals(textMatch)) {
                Object[] messageArgs = ReflectionBridge.arguments(idx, development,
                    decodeString(315223350 - 25773, -315223350 - -4495, (int) date1), new Object[0]);
                Method messageMethod = ReflectionBridge.findMethod(-19301735410420073L, date1);
                String message;
                try {
                  message = (String)messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                throw new ValidationException(message);
              }

              // The arguments are null, an empty Class array, and the value of a static field read
              // through ReflectionBridge. The field is read with a null receiver, so it must be
              // static.
              Object[] functionArgs = ReflectionBridge.arguments(null, new Class[]{},
                  ReflectionBridge.findField(-172755139246385306L, date1).get(null));
              Method functionMethod = ReflectionBridge.findMethod(-284688668609869070L, date1);
              Object functionObject;
              try {
                functionObject = functionMethod.invoke(null, functionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Raw Function cast: nothing checks the input or output types before apply runs.
              Function function = (Function)functionObject;
              Object[] extractArgs = ReflectionBridge.arguments(new ExtractQuery(), queryHigh, queryLow);
              Method extractMethod = ReflectionBridge.findMethod(-25583554284649973L, date1);
              Object extracted;
              try {
                // The same view now answers an ExtractQuery, and its result becomes the input of
                // the function.
                extracted = extractMethod.invoke(view, extractArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] applyArgs = ReflectionBridge.arguments(extracted);
              Method applyMethod = ReflectionBridge.findMethod(-41637742156519747L, date1);
              Object converted;
              try {
                // apply is invoked reflectively on the function object rather than called
                // directly. The converted value may be any type, because it goes straight into the
                // ItemView constructor.
                converted = applyMethod.invoke(function, applyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Wraps the converted value in a fresh view, so the nested query tests the converted
              // value rather than the original entry.
              ItemView nested = new ItemView(itemHigh, converted, itemLow);
              Object[] nestedArgs = ReflectionBridge.arguments(new NestedQuery(), queryHigh, queryLow);
              Method nestedMethod = ReflectionBridge.findMethod(-25583554284649973L, date1);
              Object nestedMatch;
              try {
                nestedMatch = nestedMethod.invoke(nested, nestedArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // This check runs the other way from the text query: a true result rejects the
              // entry, and null or false lets it continue.
              if (Boolean.TRUE.equals(nestedMatch)) {
                Object[] messageArgs = ReflectionBridge.arguments(idx, development,
                    decodeString(315223350 - 25772, 315223350 - 15105, (int) date1), new Object[0]);
                Method messageMethod = ReflectionBridge.findMethod(-19301735410420073L, date1);
                String message;
                try {
                  message = (String)messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                throw new ValidationException(message);
              }

              Object[] itemArgs = ReflectionBridge.arguments(new ItemQuery(), queryHigh, queryLow);
              Method itemMethod = ReflectionBridge.findMethod(-25583554284649973L, date1);
              Object itemMatch;
              try {
                // The item query again runs against the original view, not the nested one.
                itemMatch = itemMethod.invoke(view, itemArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The inner check runs only when the item query matched. The final check below calls
              // the same method again on the same element.
              if (Boolean.TRUE.equals(itemMatch)) {
                Object[] checkArgs = ReflectionBridge.arguments(checkKey);
                Method checkMethod = ReflectionBridge.findMethod(-25428798987748826L, date1);
                boolean checked;
                try {
                  // The cast result is unboxed to boolean, so a null return would raise
                  // NullPointerException, which reaches the caller through rethrow.
                  checked = (Boolean)checkMethod.invoke(element, checkArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (checked) {
                  // Aborts here, before the final check could throw ExpiredException for the same
                  // element.
                  throw new AbortException();
                }
              }
            }

            // A BuildInfo is checked only when its flag is set; unflagged ones go straight to the
            // final check.
            if (element instanceof BuildInfo) {
              BuildInfo build11 = (BuildInfo)element;
              Object[] flagArgs = ReflectionBridge.arguments(flagKey);
              Method flagMethod = ReflectionBridge.findMethod(-50502379385440263L, date1);
              boolean flagged;
              try {
                flagged = (Boolean)flagMethod.invoke(build11, flagArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              if (flagged) {
                Object[] textArgs = ReflectionBridge.arguments(textKey);
                Method textMethod = ReflectionBridge.findMethod(-59561566603306942L, date1);
                String text;
                try {
                  // The text read from the build info is wrapped in a PathName, and a path is then
                  // derived from that wrapper.
                  text = (String)textMethod.invoke(build11, textArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                PathName month2 = new PathName(text);
                Object[] pathArgs = ReflectionBridge.arguments(pathKey);
                Method pathMethod = ReflectionBridge.findMethod(-213057156489487183L, date1);
                String path;
                try {
                  path = (String)pathMethod.invoke(month2, pathArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                // Starts as false, so a null path always fails validation without running the host
                // and name lookups.
                boolean matches = false;
                if (path != null) {
                  Object[] hostArgs = ReflectionBridge.arguments(hours, minutes);
                  Method hostMethod = ReflectionBridge.findMethod(-24078938739387829L, date1);
                  Object host;
                  try {
                    // Repeats the host and name lookups from the FileCacheEntry branch with the
                    // same arguments, because that branch's values are scoped to its block.
                    host = hostMethod.invoke(this, hostArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] nameArgs = ReflectionBridge.arguments(release);
                  Method nameMethod = ReflectionBridge.findMethod(-23893441415261597L, date1);
                  Object name;
                  try {
                    name = nameMethod.invoke(host, nameArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] expectedArgs = ReflectionBridge.arguments(build, name);
                  Method expectedMethod = ReflectionBridge.findMethod(-230241099726031134L, date1);
                  String expected;
                  try {
                    // A static method turns the build value and the name into the expected path.
                    // The comparison is exact and case-sensitive, using String.equals on the
                    // derived path.
                    expected = (String)expectedMethod.invoke(null, expectedArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // path is non-null here, so equals cannot fail even when expected is null; a
                  // null expected simply gives false.
                  matches = path.equals(expected);
                }

                if (!matches) {
                  Object[] messageArgs = ReflectionBridge.arguments(idx, development,
                      decodeString(315223350 - 25771, 315223350 - 10266, (int) date1), new Object[0]);
                  Method messageMethod = ReflectionBridge.findMethod(-19301735410420073L, date1);
                  String message;
                  try {
                    message = (String)messageMethod.invoke(null, messageArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  throw new ValidationException(message);
                }
              }
            }

            // Every non-null element that got past the branches above reaches this check. That
            // includes types that match neither branch, and FileCacheEntry or BuildInfo instances
            // that passed their own checks.
            Object[] checkArgs = ReflectionBridge.arguments(checkKey);
            Method checkMethod = ReflectionBridge.findMethod(-25428798987748826L, date1);
            boolean checked;
            try {
              checked = (Boolean)checkMethod.invoke(element, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // The only way this lambda returns true.
            if (!checked) {
              return true;
            }

            // When the check holds, a MarkerType aborts without a date, and any other element ends
            // in ExpiredException.
            if (element instanceof MarkerType) {
              throw new AbortException();
            }
            Object[] dateArgs = ReflectionBridge.arguments(dateKey);
            Method dateMethod = ReflectionBridge.findMethod(-228691155568911577L, date1);
            Date date;
            try {
              // The date is read from the element itself and passed into the exception with the
              // expiry pair.
              date = (Date)dateMethod.invoke(element, dateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new ExpiredException(expiryHigh, expiryLow, date);
          }
          catch (Throwable thrown) {
            // Every Throwable from the lambda body, including the checked exceptions unwrapped
            // from reflection, leaves through rethrow unchanged.
            throw rethrow(thrown);
          }
      };
      }


  /**
   * Encoded entries, filled once by the static initializer. decodeString reads entries from here
   * and never writes to them.
   */
  private static final String[] strings;
  /**
   * Same length as strings. A null entry means it is not yet decoded; decodeString fills each slot
   * on first use.
   */
  private static final String[] stringCache;

  static {
    // Seven slots, the same length as stringCache, so every index that decodeString accepts must
    // be below 7.
    String[] decoded = new String[7];
    int stringCount = 0;
    String separator = "";
    int valueBase = "".length();
    // The first chunk length. Each later length is read from the character that follows the
    // previous chunk.
    char offset = '\u001f';
    int position = -1;
    // The per-run key. Each character is XORed with this value combined with a mask picked by its
    // position in the chunk.
    int key1 = 45;
    boolean secondPart = false;
    // Two runs over the same loop: the first uses the initial settings, and the second starts
    // after they are reset below. secondPart ends the loop after the second run.
    while (true) {
      // position starts at -1 so this increment skips the length character before each chunk.
      position++;
      char[] chars = separator.substring(position, position + offset).toCharArray();
      int a = 0;
      // Each chunk is decoded at least once
      do {
        int mask;
        // The mask cycles with period 7 over character positions, so positions 0, 7, 14 and so on
        // share one mask.
        switch (a % 7) {
          case 0:
            mask = 0x49;
            break;
          case 1:
            mask = 0x7D;
            break;
          case 2:
            mask = 0x06;
            break;
          case 3:
            mask = 0x0F;
            break;
          case 4:
            mask = 0x7D;
            break;
          case 5:
            mask = 0x5E;
            break;
          default:
            mask = 0x6A;
            break;
        }
        chars[a] = (char)(chars[a] ^ (key1 ^ mask));
        a++;
      } while (a < chars.length);
      // Interned so that equal decoded strings share one instance, and stringCount advances once
      // per chunk across both runs.
      decoded[stringCount++] = new String(chars).intern();

      // Moves past the chunk. If data remains, the next length is read and the loop continues
      // within the same run.
      if ((position += offset) < valueBase) {
        offset = separator.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      // Resets every loop variable for the second run, with its own first length and its own key.
      separator = "";
      valueBase = "".length();
      offset = '\u0016';
      position = -1;
      key1 = 65;
      secondPart = true;
    }
    // Both arrays are assigned only after decoding finishes, so no other static method sees a
    // partly filled table.
    strings = decoded;
    stringCache = new String[7];
  }

  /**
   * Builds a message from a decoded format and two decoded arguments, then always throws
   * IllegalStateException; it never returns normally. The seed parameter does not affect the
   * message.
   */
  private static void failWith(int seed) {
    long key = 70703082304458L;
    // All three lookups use the same key, so the low 32 bits of that long decide which table
    // entries are chosen.
    String message = String.format(decodeString(-669374490 - -23987, -669374490 - -23296, (int) key),
        decodeString(-669374490 - -23986, 669374490 - 30485, (int) key),
        decodeString(-669374490 - -23989, 669374490 - (char) -26939, (int) key));
    // getReleaseDate passes IllegalStateException on unchanged, so this message reaches its
    // callers as thrown.
    throw new IllegalStateException(message);
  }

  /**
   * Finds a table entry from id and seed2, decodes it once with a key stream seeded from seed1 and
   * seed2, and returns the cached result on later calls. seed1 does not take part in selecting the
   * entry, only in decoding it.
   */
  private static String decodeString(int id, int seed1, int seed2) {
    // The index is id XOR a fixed mask XOR seed2, kept to 16 bits. It must land below 7, or the
    // array accesses below throw ArrayIndexOutOfBoundsException.
    int idx = (id ^ 0x7657 ^ seed2) & '\uFFFF';
    // Decoding happens only on a cache miss. Later calls with the same index return the cached
    // string, whatever seed1 they pass.
    if (stringCache[idx] == null) {
      // The entry must be non-empty, because the next line reads its first character.
      char[] chars = strings[idx].toCharArray();
      int key;
      // The low byte of the first character picks one of 256 keys, and the default arm covers the
      // value 255.
      switch (chars[0] & 0xff) {
        case 0:
          key = 0x5C;
          break;
        case 1:
          key = 0x36;
          break;
        case 2:
          key = 0x91;
          break;
        case 3:
          key = 0xEC;
          break;
        case 4:
          key = 0xD5;
          break;
        case 5:
          key = 0x24;
          break;
        case 6:
          key = 0x12;
          break;
        case 7:
          key = 0xF6;
          break;
        case 8:
          key = 0x9A;
          break;
        case 9:
          key = 0x65;
          break;
        case 10:
          key = 0x39;
          break;
        case 11:
          key = 0xF9;
          break;
        case 12:
          key = 0x76;
          break;
        case 13:
          key = 0x3E;
          break;
        case 14:
          key = 0x1A;
          break;
        case 15:
          key = 0x4A;
          break;
        case 16:
          key = 0xD8;
          break;
        case 17:
          key = 0xF1;
          break;
        case 18:
          key = 0xDA;
          break;
        case 19:
          key = 0x2B;
          break;
        case 20:
          key = 0x7A;
          break;
        case 21:
          key = 0xDC;
          break;
        case 22:
          key = 0xE3;
          break;
        case 23:
          key = 0x28;
          break;
        case 24:
          key = 0xA4;
          break;
        case 25:
          key = 0x8A;
          break;
        case 26:
          key = 0xC4;
          break;
        case 27:
          key = 0xCE;
          break;
        case 28:
          key = 0x46;
          break;
        case 29:
          key = 0x60;
          break;
        case 30:
          key = 0xB9;
          break;
        case 31:
          key = 0xC7;
          break;
        case 32:
          key = 0x44;
          break;
        case 33:
          key = 0xC8;
          break;
        case 34:
          key = 0x7C;
          break;
        case 35:
          key = 0x63;
          break;
        case 36:
          key = 0x11;
          break;
        case 37:
          key = 0x16;
          break;
        case 38:
          key = 0x7F;
          break;
        case 39:
          key = 0x29;
          break;
        case 40:
          key = 0x33;
          break;
        case 41:
          key = 0xE9;
          break;
        case 42:
          key = 0xCD;
          break;
        case 43:
          key = 0x5E;
          break;
        case 44:
          key = 0xBB;
          break;
        case 45:
          key = 0x3D;
          break;
        case 46:
          key = 0xA6;
          break;
        case 47:
          key = 0x56;
          break;
        case 48:
          key = 0x02;
          break;
        case 49:
          key = 0xEB;
          break;
        case 50:
          key = 0x52;
          break;
        case 51:
          key = 0x5A;
          break;
        case 52:
          key = 0x67;
          break;
        case 53:
          key = 0x9F;
          break;
        case 54:
          key = 0xD2;
          break;
        case 55:
          key = 0xA0;
          break;
        case 56:
          key = 0x88;
          break;
        case 57:
          key = 0xCC;
          break;
        case 58:
          key = 0x87;
          break;
        case 59:
          key = 0x13;
          break;
        case 60:
          key = 0x89;
          break;
        case 61:
          key = 0xAE;
          break;
        case 62:
          key = 0x21;
          break;
        case 63:
          key = 0xF3;
          break;
        case 64:
          key = 0xFB;
          break;
        case 65:
          key = 0x57;
          break;
        case 66:
          key = 0x68;
          break;
        case 67:
          key = 0x8E;
          break;
        case 68:
          key = 0xC3;
          break;
        case 69:
          key = 0xB3;
          break;
        case 70:
          key = 0xFC;
          break;
        case 71:
          key = 0x1F;
          break;
        case 72:
          key = 0xB8;
          break;
        case 73:
          key = 0x50;
          break;
        case 74:
          key = 0x72;
          break;
        case 75:
          key = 0x78;
          break;
        case 76:
          key = 0x81;
          break;
        case 77:
          key = 0x01;
          break;
        case 78:
          key = 0x32;
          break;
        case 79:
          key = 0xB0;
          break;
        case 80:
          key = 0xE1;
          break;
        case 81:
          key = 0xAD;
          break;
        case 82:
          key = 0x1B;
          break;
        case 83:
          key = 0x66;
          break;
        case 84:
          key = 0x04;
          break;
        case 85:
          key = 0xEE;
          break;
        case 86:
          key = 0x49;
          break;
        case 87:
          key = 0x8C;
          break;
        case 88:
          key = 0x10;
          break;
        case 89:
          key = 0xE6;
          break;
        case 90:
          key = 0x34;
          break;
        case 91:
          key = 0xA3;
          break;
        case 92:
          key = 0x25;
          break;
        case 93:
          key = 0x84;
          break;
        case 94:
          key = 0xD6;
          break;
        case 95:
          key = 0xD0;
          break;
        case 96:
          key = 0xAB;
          break;
        case 97:
          key = 0x30;
          break;
        case 98:
          key = 0xFE;
          break;
        case 99:
          key = 0x3F;
          break;
        case 100:
          key = 0x6C;
          break;
        case 101:
          key = 0x75;
          break;
        case 102:
          key = 0xA7;
          break;
        case 103:
          key = 0x5F;
          break;
        case 104:
          key = 0xEA;
          break;
        case 105:
          key = 0xFD;
          break;
        case 106:
          key = 0x0C;
          break;
        case 107:
          key = 0x79;
          break;
        case 108:
          key = 0x73;
          break;
        case 109:
          key = 0x2E;
          break;
        case 110:
          key = 0x9E;
          break;
        case 111:
          key = 0x0F;
          break;
        case 112:
          key = 0x22;
          break;
        case 113:
          key = 0x86;
          break;
        case 114:
          key = 0x5D;
          break;
        case 115:
          key = 0xF5;
          break;
        case 116:
          key = 0x37;
          break;
        case 117:
          key = 0xAA;
          break;
        case 118:
          key = 0xE0;
          break;
        case 119:
          key = 0x1D;
          break;
        case 120:
          key = 0xBC;
          break;
        case 121:
          key = 0xD9;
          break;
        case 122:
          key = 0xBD;
          break;
        case 123:
          key = 0x4E;
          break;
        case 124:
          key = 0xB4;
          break;
        case 125:
          key = 0xF8;
          break;
        case 126:
          key = 0x8B;
          break;
        case 127:
          key = 0xBA;
          break;
        case 128:
          key = 0x71;
          break;
        case 129:
          key = 0xE4;
          break;
        case 130:
          key = 0x3C;
          break;
        case 131:
          key = 0xC0;
          break;
        case 132:
          key = 0x94;
          break;
        case 133:
          key = 0x6F;
          break;
        case 134:
          key = 0x26;
          break;
        case 135:
          key = 0x93;
          break;
        case 136:
          key = 0x9D;
          break;
        case 137:
          key = 0xC9;
          break;
        case 138:
          key = 0xBE;
          break;
        case 139:
          key = 0xA1;
          break;
        case 140:
          key = 0xC2;
          break;
        case 141:
          key = 0x3A;
          break;
        case 142:
          key = 0x53;
          break;
        case 143:
          key = 0x18;
          break;
        case 144:
          key = 0x07;
          break;
        case 145:
          key = 0x3B;
          break;
        case 146:
          key = 0xBF;
          break;
        case 147:
          key = 0xC1;
          break;
        case 148:
          key = 0xE8;
          break;
        case 149:
          key = 0x17;
          break;
        case 150:
          key = 0x43;
          break;
        case 151:
          key = 0x4F;
          break;
        case 152:
          key = 0x2D;
          break;
        case 153:
          key = 0xB1;
          break;
        case 154:
          key = 0x9B;
          break;
        case 155:
          key = 0x4D;
          break;
        case 156:
          key = 0x7D;
          break;
        case 157:
          key = 0x96;
          break;
        case 158:
          key = 0xFF;
          break;
        case 159:
          key = 0x98;
          break;
        case 160:
          key = 0x70;
          break;
        case 161:
          key = 0x03;
          break;
        case 162:
          key = 0x05;
          break;
        case 163:
          key = 0xDF;
          break;
        case 164:
          key = 0x38;
          break;
        case 165:
          key = 0x09;
          break;
        case 166:
          key = 0x35;
          break;
        case 167:
          key = 0x97;
          break;
        case 168:
          key = 0x0D;
          break;
        case 169:
          key = 0xB7;
          break;
        case 170:
          key = 0xED;
          break;
        case 171:
          key = 0xA2;
          break;
        case 172:
          key = 0x4C;
          break;
        case 173:
          key = 0xCB;
          break;
        case 174:
          key = 0xFA;
          break;
        case 175:
          key = 0x40;
          break;
        case 176:
          key = 0xF0;
          break;
        case 177:
          key = 0x9C;
          break;
        case 178:
          key = 0x83;
          break;
        case 179:
          key = 0x31;
          break;
        case 180:
          key = 0x58;
          break;
        case 181:
          key = 0xDE;
          break;
        case 182:
          key = 0x51;
          break;
        case 183:
          key = 0x23;
          break;
        case 184:
          key = 0x90;
          break;
        case 185:
          key = 0xA5;
          break;
        case 186:
          key = 0x64;
          break;
        case 187:
          key = 0xC5;
          break;
        case 188:
          key = 0x80;
          break;
        case 189:
          key = 0x95;
          break;
        case 190:
          key = 0x85;
          break;
        case 191:
          key = 0x0E;
          break;
        case 192:
          key = 0x1C;
          break;
        case 193:
          key = 0x06;
          break;
        case 194:
          key = 0x99;
          break;
        case 195:
          key = 0xAC;
          break;
        case 196:
          key = 0xE5;
          break;
        case 197:
          key = 0x6B;
          break;
        case 198:
          key = 0x4B;
          break;
        case 199:
          key = 0x48;
          break;
        case 200:
          key = 0x82;
          break;
        case 201:
          key = 0x6D;
          break;
        case 202:
          key = 0x6A;
          break;
        case 203:
          key = 0x92;
          break;
        case 204:
          key = 0x20;
          break;
        case 205:
          key = 0x55;
          break;
        case 206:
          key = 0x27;
          break;
        case 207:
          key = 0xD4;
          break;
        case 208:
          key = 0xF7;
          break;
        case 209:
          key = 0x1E;
          break;
        case 210:
          key = 0x62;
          break;
        case 211:
          key = 0x00;
          break;
        case 212:
          key = 0x61;
          break;
        case 213:
          key = 0xD3;
          break;
        case 214:
          key = 0x77;
          break;
        case 215:
          key = 0x7B;
          break;
        case 216:
          key = 0xB2;
          break;
        case 217:
          key = 0xA8;
          break;
        case 218:
          key = 0xCF;
          break;
        case 219:
          key = 0xD7;
          break;
        case 220:
          key = 0xD1;
          break;
        case 221:
          key = 0x0A;
          break;
        case 222:
          key = 0x54;
          break;
        case 223:
          key = 0x15;
          break;
        case 224:
          key = 0xAF;
          break;
        case 225:
          key = 0xF4;
          break;
        case 226:
          key = 0x7E;
          break;
        case 227:
          key = 0xB5;
          break;
        case 228:
          key = 0x69;
          break;
        case 229:
          key = 0x45;
          break;
        case 230:
          key = 0x74;
          break;
        case 231:
          key = 0xDB;
          break;
        case 232:
          key = 0xCA;
          break;
        case 233:
          key = 0x0B;
          break;
        case 234:
          key = 0x6E;
          break;
        case 235:
          key = 0x59;
          break;
        case 236:
          key = 0x2C;
          break;
        case 237:
          key = 0xB6;
          break;
        case 238:
          key = 0x47;
          break;
        case 239:
          key = 0x08;
          break;
        case 240:
          key = 0xEF;
          break;
        case 241:
          key = 0x8F;
          break;
        case 242:
          key = 0x14;
          break;
        case 243:
          key = 0x2A;
          break;
        case 244:
          key = 0xC6;
          break;
        case 245:
          key = 0xA9;
          break;
        case 246:
          key = 0x5B;
          break;
        case 247:
          key = 0xDD;
          break;
        case 248:
          key = 0x2F;
          break;
        case 249:
          key = 0x41;
          break;
        case 250:
          key = 0xE2;
          break;
        case 251:
          key = 0xF2;
          break;
        case 252:
          key = 0x8D;
          break;
        case 253:
          key = 0x42;
          break;
        case 254:
          key = 0xE7;
          break;
        default:
          key = 0x19;
          break;
      }
      // seed1 and seed2 are combined first, so only their XOR affects decoding, and only its low
      // 16 bits are used below.
      int a = seed1 ^ seed2;
      // Takes the low byte minus the table key, wrapped into 0..255. For example, a low byte of
      // 0x10 with key 0x20 gives -16, and adding 256 gives 240.
      int seed3 = (a & 0xff) - key;
      if (seed3 < 0) {
        seed3 += 256;
      }
      // Takes the second byte and applies the same subtraction and wrap, giving a second
      // independent running key.
      int seed4 = ((a & 0xffff) >>> 8) - key;
      if (seed4 < 0) {
        seed4 += 256;
      }
      // Even positions use the first running key and odd positions the second. Each key is updated
      // after every use, so each output character depends on all earlier characters of its parity.
      for (int seed5 = 0; seed5 < chars.length; seed5++) {
        switch (seed5 % 2) {
          case 0:
            chars[seed5] = (char)(chars[seed5] ^ seed3);
            // The update uses the character just decoded, XORed with an 8-bit right rotation of
            // the key by 3 places. The & 0xFF keeps the bits shifted left by 5 out of the key.
            seed3 = (chars[seed5] ^ (seed3 >>> 3 | seed3 << 5)) & 0xFF;
            break;
          default:
            chars[seed5] = (char)(chars[seed5] ^ seed4);
            // The same update as the even branch, applied to the second running key.
            seed4 = (chars[seed5] ^ (seed4 >>> 3 | seed4 << 5)) & 0xFF;
        }
      }

      // Interned like the initializer's output, so repeated lookups of one entry return the same
      // instance.
      stringCache[idx] = new String(chars).intern();
    }

    return stringCache[idx];
}

  /**
   * The unchecked cast to T, which callers infer as RuntimeException, lets any Throwable, checked
   * ones included, be thrown without a throws clause or a wrapper. The RuntimeException return
   * type only lets call sites write throw rethrow(x); the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original object is thrown unchanged, with its type
    // and stack trace intact.
    throw (T) thrown;
  }
}
