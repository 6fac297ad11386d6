/*
 * Builds a machine identifier string: it takes an anonymized machine id from MachineIdManager,
 * turns its UTF-8 bytes into a String through two methods resolved by Invoker, and puts one of two
 * prefixes in front depending on a Boolean check. Helper methods read a pair of identifier strings
 * from the running platform: a WMI query on Windows, an IOKit service's properties on macOS, and
 * two files under one directory on Linux. isVirtualMachine tests such a pair against lists of
 * patterns and prefixes. Most calls go through methods and fields resolved by Invoker, each given
 * a key that the caller derives from its own long argument by XOR. Every literal goes through
 * decodeString, which lazily fills a cache from the table the static initializer builds, and
 * failures escape unchanged through sneakyThrow.
 */
package com.intellij.ide.cache;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.Invoker;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareIds {
  /**
   * Debug logger; it is assigned last in the static initializer, after the string tables.
   */
  private static final Logger logger;

  /**
   * Returns prefix + hash. When MachineIdManager gives a null id, a fixed decoded string becomes
   * the hash instead of an exception being thrown. When FlowFlags.get() is non-null, an empty
   * fusSalt is rejected with IllegalArgumentException. Any Throwable, including the target of an
   * InvocationTargetException, is rethrown as is through sneakyThrow.
   */
  static String getHashedMachineId(String fusSalt, long v) {
    try {
      // Key for the Boolean check below; resolved calls get keys derived from v by XOR rather than
      // v itself.
      long vmKey = v ^ 0xa33c7d7022fL;
      // Null and non-null results of FlowFlags.get() select different branches throughout; with
      // null, fusSalt is used directly as both machine id and hash.
      String[] flags = FlowFlags.get();

      String machineId;
      if (flags == null) {
        machineId = fusSalt;
      } else {
        // Checked before MachineIdManager is called, so an empty salt never reaches it when flags
        // are present.
        if (fusSalt.isEmpty()) {
          throw new IllegalArgumentException(decodeString(1818334110 + 31667, 1818334110 + (char) -30421, (int) v));
        }
        machineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(fusSalt);
      }

      String hash;
      if (flags == null) {
        hash = machineId;
      } else if (machineId == null) {
        // With a null anonymized id, a fixed decoded string becomes the hash and neither hashing
        // method is invoked.
        hash = decodeString(1818334110 + 31666, 1818334110 + (char) -21213, (int) v);
      } else {
        // The id's UTF-8 bytes are passed to a static method (null receiver) resolved by Invoker;
        // its return value is then the receiver of a second, no-argument method whose String
        // result is the hash.
        Object[] hashArgs = Invoker.args(machineId.getBytes(StandardCharsets.UTF_8));
        Method hashMethod = Invoker.method(4316449717295001358L, v);
        Object hashed;
        try {
          hashed = hashMethod.invoke(null, hashArgs);
        } catch (InvocationTargetException e) {
          // Unwraps the reflection wrapper so the callee's own exception reaches the outer catch
          // and is rethrown unchanged, not as InvocationTargetException.
          throw e.getTargetException();
        }
        Object[] noArgs = Invoker.noArgs();
        Method formatMethod = Invoker.method(4160308135453888890L, v);
        try {
          hash = (String) formatMethod.invoke(hashed, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // The Boolean result picks one of the two decoded prefixes; a null result would fail the
      // unboxing with NullPointerException.
      Object[] vmArgs = Invoker.args(vmKey);
      Method vmCheck = Invoker.method(4316529485681441841L, v);
      boolean virtualMachine;
      try {
        virtualMachine = (Boolean) vmCheck.invoke(null, vmArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String prefix = virtualMachine
                      ? decodeString(1818334110 + 31669, 1818334110 + (char) -29955, (int) v)
                      : decodeString(1818334110 + 31668, -1818334110 + -(char) -11320, (int) v);
      // Example: with prefix P and hash H the result is P followed directly by H, with no
      // separator.
      return prefix + hash;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Fetches an identifier pair through a resolved method. Reports true if the first string matches
   * the first pattern list, else if the second string matches the second list, else if one of the
   * prefix and substring checks at the end holds. With FlowFlags.get() null it returns right after
   * the first list test; with non-null flags a null pair gives false.
   */
  private static boolean isVirtualMachine(long v) {
    try {
      long pairKey = v ^ 0x6f10d9683191L;
      String[] flags = FlowFlags.get();
      Object[] pairArgs = Invoker.args(pairKey);
      Method pairMethod = Invoker.method(4163930949504013070L, v);
      Pair pair;
      try {
        // A static method resolved by Invoker returns the identifier pair; pairKey is its only
        // argument.
        pair = (Pair) pairMethod.invoke(null, pairArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object firstValue = pair;
      if (flags != null) {
        // With non-null flags, a null pair ends the check with false before any pattern is built.
        if (pair == null) return false;
        firstValue = pair.first;
      }
      String first = (String) firstValue;
      String second = (String) pair.second;

      boolean result;
      // The six decoded strings are the arguments of a factory method resolved by Invoker; the
      // object it returns becomes the receiver of the match method, which is called with first.
      Object[] firstMatchArgs = Invoker.args(decodeString(-1414245300 - -(char) -18130, 1414245300 - (char) -19141, (int) v), decodeString(-1414245300 - -(char) -18129, 1414114230 + (char) -5647, (int) v), decodeString(-1414245300 - -(char) -18132, -1414245300 - -(char) -11249, (int) v), decodeString(-1414245300 - -(char) -18131, -1414114230 + -(char) -4515, (int) v), decodeString(-1414245300 - -(char) -18134, -1414114230 + -(char) -5288, (int) v), decodeString(-1414245300 - -(char) -18133, 1414245300 - (char) -17474, (int) v));
      Method firstMatchFactory = Invoker.method(4164053960863157551L, v);
      Object firstMatches;
      try {
        firstMatches = firstMatchFactory.invoke(null, firstMatchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = Invoker.args(first);
      // The same method key is used again below for the second list, so both lists are tested by
      // the same operation.
      Method matchMethod = Invoker.method(4064967423484795501L, v);
      try {
        result = (Boolean) matchMethod.invoke(firstMatches, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With null flags only the first list is consulted.
      if (flags == null) return result;
      if (result) return true;

      // Second list of four decoded strings, matched against the second string of the pair.
      Object[] secondMatchArgs = Invoker.args(decodeString(-1414245300 - -(char) -18136, 1414245300 - (char) -11260, (int) v), decodeString(-1414245300 - -(char) -18135, -1414245300 - -(char) -129, (int) v), decodeString(-1414245300 - -(char) -18138, -1414245300 - -(char) -3133, (int) v), decodeString(-1414245300 - -(char) -18137, -1414245300 - -(char) -748, (int) v));
      Method secondMatchFactory = Invoker.method(4164132794034248429L, v);
      Object secondMatches;
      try {
        secondMatches = secondMatchFactory.invoke(null, secondMatchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = Invoker.args(second);
      Method secondMatchMethod = Invoker.method(4064967423484795501L, v);
      try {
        result = (Boolean) secondMatchMethod.invoke(secondMatches, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags == null) return result;
      if (result) return true;

      // Once both list tests fail, only fixed-prefix tests remain; for v ≤ 0 this single test on
      // first decides the result.
      result = first.startsWith(decodeString(-1414245300 - -(char) -18140, -1414114230 + -(char) -851, (int) v));
      // further prefix checks only run for positive keys
      if (v > 0L) {
        // Example: first and second both start with their expected prefixes, giving true; if only
        // first matches, control falls through to the next prefix pair.
        if (result && second.startsWith(decodeString(-1414245300 - -(char) -18139, 1414114230 + (char) -6700, (int) v))) {
          return true;
        }
        result = first.startsWith(decodeString(-1414245300 - -(char) -18142, -1414245300 - -(char) -13813, (int) v));
        if (result) {
          if (second.startsWith(decodeString(-1414245300 - -(char) -18141, 1414114230 + (char) -5198, (int) v))) return true;
          // Under the second first-prefix, second may qualify either by its prefix or by
          // containing a decoded substring.
          if (second.contains(decodeString(-1414245300 - -(char) -18144, 1414245300 - (char) -12612, (int) v))) return true;
        }
        // When reached, the result is just whether second starts with this prefix; it overwrites
        // the earlier first-prefix result.
        result = second.startsWith(decodeString(-1414245300 - -(char) -18143, 1414245300 - (char) -4234, (int) v));
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Chooses one of three resolved methods by looking up OS.CURRENT.ordinal() in an int array read
   * from a static field that Invoker resolves. Mapped value 1 gets firstKey split into two ints,
   * while 2 and 3 get their own XOR-derived long keys. Failures in the lookup or in the chosen
   * method are logged at debug level and yield null. Only failures in that logging path escape
   * through sneakyThrow.
   */
  private static Pair<String, String> queryPlatformPair(long key) {
    try {
      long firstKey = key ^ 0x19a8561bd4cfL;
      // Example: firstKey 0x0000000500000007 gives high 5 and low 7; the left-then-right shift
      // keeps only the low 32 bits before the int cast.
      int high = (int) (firstKey >>> 32);
      int low = (int) (firstKey << 32 >>> 32);
      long secondKey = key ^ 0x297534ac500cL;
      long thirdKey = key ^ 0x32ca1fbb72c4L;
      try {
        int[] osMapping = (int[]) Invoker.field(601758194646830493L, key).get(null);
        // An ordinal past the array's end throws ArrayIndexOutOfBoundsException, which the catch
        // below logs before returning null.
        switch (osMapping[OS.CURRENT.ordinal()]) {
          case 1: {
            Object[] args = Invoker.args(high, low);
            Method method = Invoker.method(601674814547635165L, key);
            try {
              return (Pair) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 2: {
            Object[] args = Invoker.args(secondKey);
            Method method = Invoker.method(603046628816402733L, key);
            try {
              return (Pair) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 3: {
            Object[] args = Invoker.args(thirdKey);
            Method method = Invoker.method(602969159875577249L, key);
            try {
              return (Pair) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          default:
            // Mapped values other than 1, 2 and 3, such as 0, return null without calling any
            // reader.
            return null;
        }
      } catch (Throwable e) {
        ((Logger) Invoker.field(603142920149242362L, key).get(null)).debug(e);
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reassembles the 64-bit key, initializes COM on the calling thread, runs one WMI query with
   * WmiProperty columns and reads two properties of the first row. With non-null flags, an empty
   * result or a value that is not a String returns null.
   */
  private static Pair<String, String> readWindowsIds(int high, int low) throws Exception {
    // low is masked to 32 unsigned bits so its sign does not spill into the high word. Example:
    // high 1 and low -1 give 0x1FFFFFFFF; without the mask the OR would give -1.
    long key = (long) high << 32 | (long) low << 32 >>> 32;
    String[] flags = FlowFlags.get();
    // COM must be initialized on this thread before WbemcliUtil runs a query; flag value 2 selects
    // the apartment-threaded mode.
    Ole32.INSTANCE.CoInitializeEx(null, 2);
    // execute takes a timeout in milliseconds, so the query waits at most 2000 ms.
    WbemcliUtil.WmiResult result = new WbemcliUtil.WmiQuery(decodeString(617077560 - (char) -3324, -616946490 + -(char) -15311, (int) key), WmiProperty.class).execute(2000);
    Object first;
    if (flags == null) {
      first = result;
    } else {
      // An empty result returns null before any row is read.
      if (result.getResultCount() <= 0) {
        return null;
      }
      // The first property is read from row 0 through a WmiProperty constant fetched via Invoker.
      first = result.getValue((WmiProperty) Invoker.field(-2553085554301172999L, key).get(null), 0);
    }
    Object second = result.getValue((WmiProperty) Invoker.field(-2553401218359286218L, key).get(null), 0);
    // Values come back as Object; only Strings are accepted, so, for example, a null property
    // value yields null for the whole pair.
    if (flags != null && !(first instanceof String)) {
      return null;
    }
    if (flags != null && !(second instanceof String)) {
      return null;
    }
    return new Pair((String) first, (String) second);
  }

  /**
   * Looks up one IOKit service, reads two byte-array properties and converts them to Strings. With
   * key ≥ 0 and non-null flags, both strings must be non-null for a Pair to be returned. Otherwise
   * only first is checked, and null is returned when the checked value is missing.
   */
  private static Pair<String, String> readMacIds(long key) {
    String[] flags = FlowFlags.get();
    // getMatchingService looks up a single service by a decoded matching name; with non-null flags
    // a missing service returns null.
    IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(1181858190 - 19608, 1181858190 - 26694, (int) key));
    if (flags != null && service == null) {
      return null;
    }
    byte[] firstBytes = service.getByteArrayProperty(decodeString(1181858190 - 19609, 1181858190 - 27967, (int) key));
    // Native.toString decodes the bytes as UTF-8 up to the first zero byte.
    String first = flags != null && firstBytes == null ? null : Native.toString(firstBytes, StandardCharsets.UTF_8);
    byte[] secondBytes = service.getByteArrayProperty(decodeString(1181858190 - 19610, -1181858190 - -17050, (int) key));
    String second = flags != null && secondBytes == null ? null : Native.toString(secondBytes, StandardCharsets.UTF_8);
    // The service is released after both reads and must not be used past this line.
    service.release();
    // checked holds the value that decides between a Pair and null: first, or second once first
    // has passed for key ≥ 0.
    String checked = first;
    if (key >= 0L && flags != null) {
      if (checked == null) {
        return null;
      }
      checked = second;
    }
    return checked != null ? new Pair(first, second) : null;
  }

  /**
   * Reads two files from one decoded directory and trims surrounding whitespace such as a trailing
   * newline. A missing or unreadable file throws IOException to the caller instead of returning
   * null.
   */
  private static Pair<String, String> readLinuxIds(long key) throws Exception {
    Path dir = Path.of(decodeString(1835373210 + (char) -17511, -1835373210 + -(char) -23026, (int) key));
    String first = Files.readString(dir.resolve(decodeString(1835373210 + (char) -17512, -1835373210 + -(char) -30508, (int) key))).trim();
    String second = Files.readString(dir.resolve(decodeString(1835373210 + (char) -17513, 1835373210 + (char) -25854, (int) key))).trim();
    return new Pair(first, second);
  }

  /**
   * Encoded entries built by the static initializer; decodeString picks one by index.
   */
  private static final String[] strings;
  /**
   * Per-index cache of decoded results, filled lazily; it has the same length as strings.
   */
  private static final String[] decodedStrings;

  /**
   * Decodes entry number (index1 ^ v ^ 0x371D) & 0xFFFF once and returns the cached String after
   * that; index2 ^ v supplies the two starting keys. The mask bounds the index to 0..65535, but
   * any value of 27 or more throws ArrayIndexOutOfBoundsException.
   */
  private static String decodeString(int index1, int index2, int v) {
    int index = (index1 ^ v ^ 0x371D) & 0xFFFF;

    // A null slot means this index has not been decoded yet.
    if (decodedStrings[index] == null) {
      char [] chars = strings[index].toCharArray();
      int c = chars[0];
      int key;
      // Only the low byte of the first encoded char selects the substitution value; 255 falls to
      // the default case.
      switch (c & 0xFF) {
        case 0:
          key = 226;
          break;
        case 1:
          key = 35;
          break;
        case 2:
          key = 1;
          break;
        case 3:
          key = 9;
          break;
        case 4:
          key = 45;
          break;
        case 5:
          key = 230;
          break;
        case 6:
          key = 44;
          break;
        case 7:
          key = 86;
          break;
        case 8:
          key = 136;
          break;
        case 9:
          key = 57;
          break;
        case 10:
          key = 165;
          break;
        case 11:
          key = 62;
          break;
        case 12:
          key = 159;
          break;
        case 13:
          key = 181;
          break;
        case 14:
          key = 246;
          break;
        case 15:
          key = 70;
          break;
        case 16:
          key = 221;
          break;
        case 17:
          key = 0;
          break;
        case 18:
          key = 242;
          break;
        case 19:
          key = 5;
          break;
        case 20:
          key = 101;
          break;
        case 21:
          key = 32;
          break;
        case 22:
          key = 172;
          break;
        case 23:
          key = 255;
          break;
        case 24:
          key = 168;
          break;
        case 25:
          key = 30;
          break;
        case 26:
          key = 160;
          break;
        case 27:
          key = 177;
          break;
        case 28:
          key = 182;
          break;
        case 29:
          key = 67;
          break;
        case 30:
          key = 107;
          break;
        case 31:
          key = 154;
          break;
        case 32:
          key = 252;
          break;
        case 33:
          key = 110;
          break;
        case 34:
          key = 166;
          break;
        case 35:
          key = 214;
          break;
        case 36:
          key = 247;
          break;
        case 37:
          key = 17;
          break;
        case 38:
          key = 21;
          break;
        case 39:
          key = 78;
          break;
        case 40:
          key = 103;
          break;
        case 41:
          key = 191;
          break;
        case 42:
          key = 248;
          break;
        case 43:
          key = 26;
          break;
        case 44:
          key = 36;
          break;
        case 45:
          key = 158;
          break;
        case 46:
          key = 72;
          break;
        case 47:
          key = 123;
          break;
        case 48:
          key = 31;
          break;
        case 49:
          key = 71;
          break;
        case 50:
          key = 34;
          break;
        case 51:
          key = 175;
          break;
        case 52:
          key = 187;
          break;
        case 53:
          key = 27;
          break;
        case 54:
          key = 203;
          break;
        case 55:
          key = 14;
          break;
        case 56:
          key = 241;
          break;
        case 57:
          key = 95;
          break;
        case 58:
          key = 216;
          break;
        case 59:
          key = 49;
          break;
        case 60:
          key = 104;
          break;
        case 61:
          key = 201;
          break;
        case 62:
          key = 197;
          break;
        case 63:
          key = 39;
          break;
        case 64:
          key = 109;
          break;
        case 65:
          key = 146;
          break;
        case 66:
          key = 161;
          break;
        case 67:
          key = 115;
          break;
        case 68:
          key = 186;
          break;
        case 69:
          key = 58;
          break;
        case 70:
          key = 224;
          break;
        case 71:
          key = 74;
          break;
        case 72:
          key = 84;
          break;
        case 73:
          key = 150;
          break;
        case 74:
          key = 225;
          break;
        case 75:
          key = 218;
          break;
        case 76:
          key = 90;
          break;
        case 77:
          key = 128;
          break;
        case 78:
          key = 141;
          break;
        case 79:
          key = 66;
          break;
        case 80:
          key = 173;
          break;
        case 81:
          key = 100;
          break;
        case 82:
          key = 142;
          break;
        case 83:
          key = 25;
          break;
        case 84:
          key = 99;
          break;
        case 85:
          key = 134;
          break;
        case 86:
          key = 249;
          break;
        case 87:
          key = 77;
          break;
        case 88:
          key = 55;
          break;
        case 89:
          key = 87;
          break;
        case 90:
          key = 126;
          break;
        case 91:
          key = 80;
          break;
        case 92:
          key = 38;
          break;
        case 93:
          key = 48;
          break;
        case 94:
          key = 167;
          break;
        case 95:
          key = 156;
          break;
        case 96:
          key = 149;
          break;
        case 97:
          key = 198;
          break;
        case 98:
          key = 219;
          break;
        case 99:
          key = 162;
          break;
        case 100:
          key = 111;
          break;
        case 101:
          key = 139;
          break;
        case 102:
          key = 207;
          break;
        case 103:
          key = 178;
          break;
        case 104:
          key = 29;
          break;
        case 105:
          key = 227;
          break;
        case 106:
          key = 235;
          break;
        case 107:
          key = 7;
          break;
        case 108:
          key = 236;
          break;
        case 109:
          key = 59;
          break;
        case 110:
          key = 112;
          break;
        case 111:
          key = 195;
          break;
        case 112:
          key = 147;
          break;
        case 113:
          key = 233;
          break;
        case 114:
          key = 238;
          break;
        case 115:
          key = 63;
          break;
        case 116:
          key = 137;
          break;
        case 117:
          key = 23;
          break;
        case 118:
          key = 75;
          break;
        case 119:
          key = 15;
          break;
        case 120:
          key = 133;
          break;
        case 121:
          key = 190;
          break;
        case 122:
          key = 253;
          break;
        case 123:
          key = 179;
          break;
        case 124:
          key = 138;
          break;
        case 125:
          key = 125;
          break;
        case 126:
          key = 204;
          break;
        case 127:
          key = 200;
          break;
        case 128:
          key = 202;
          break;
        case 129:
          key = 91;
          break;
        case 130:
          key = 22;
          break;
        case 131:
          key = 212;
          break;
        case 132:
          key = 76;
          break;
        case 133:
          key = 213;
          break;
        case 134:
          key = 250;
          break;
        case 135:
          key = 10;
          break;
        case 136:
          key = 3;
          break;
        case 137:
          key = 47;
          break;
        case 138:
          key = 215;
          break;
        case 139:
          key = 79;
          break;
        case 140:
          key = 98;
          break;
        case 141:
          key = 209;
          break;
        case 142:
          key = 88;
          break;
        case 143:
          key = 239;
          break;
        case 144:
          key = 68;
          break;
        case 145:
          key = 174;
          break;
        case 146:
          key = 164;
          break;
        case 147:
          key = 51;
          break;
        case 148:
          key = 130;
          break;
        case 149:
          key = 192;
          break;
        case 150:
          key = 4;
          break;
        case 151:
          key = 33;
          break;
        case 152:
          key = 2;
          break;
        case 153:
          key = 64;
          break;
        case 154:
          key = 119;
          break;
        case 155:
          key = 169;
          break;
        case 156:
          key = 106;
          break;
        case 157:
          key = 222;
          break;
        case 158:
          key = 96;
          break;
        case 159:
          key = 144;
          break;
        case 160:
          key = 43;
          break;
        case 161:
          key = 42;
          break;
        case 162:
          key = 69;
          break;
        case 163:
          key = 251;
          break;
        case 164:
          key = 206;
          break;
        case 165:
          key = 205;
          break;
        case 166:
          key = 155;
          break;
        case 167:
          key = 170;
          break;
        case 168:
          key = 157;
          break;
        case 169:
          key = 12;
          break;
        case 170:
          key = 143;
          break;
        case 171:
          key = 199;
          break;
        case 172:
          key = 54;
          break;
        case 173:
          key = 16;
          break;
        case 174:
          key = 113;
          break;
        case 175:
          key = 93;
          break;
        case 176:
          key = 114;
          break;
        case 177:
          key = 228;
          break;
        case 178:
          key = 105;
          break;
        case 179:
          key = 20;
          break;
        case 180:
          key = 24;
          break;
        case 181:
          key = 85;
          break;
        case 182:
          key = 19;
          break;
        case 183:
          key = 184;
          break;
        case 184:
          key = 117;
          break;
        case 185:
          key = 28;
          break;
        case 186:
          key = 223;
          break;
        case 187:
          key = 237;
          break;
        case 188:
          key = 196;
          break;
        case 189:
          key = 132;
          break;
        case 190:
          key = 176;
          break;
        case 191:
          key = 60;
          break;
        case 192:
          key = 46;
          break;
        case 193:
          key = 189;
          break;
        case 194:
          key = 61;
          break;
        case 195:
          key = 153;
          break;
        case 196:
          key = 231;
          break;
        case 197:
          key = 65;
          break;
        case 198:
          key = 185;
          break;
        case 199:
          key = 102;
          break;
        case 200:
          key = 229;
          break;
        case 201:
          key = 171;
          break;
        case 202:
          key = 118;
          break;
        case 203:
          key = 188;
          break;
        case 204:
          key = 18;
          break;
        case 205:
          key = 194;
          break;
        case 206:
          key = 13;
          break;
        case 207:
          key = 217;
          break;
        case 208:
          key = 82;
          break;
        case 209:
          key = 180;
          break;
        case 210:
          key = 53;
          break;
        case 211:
          key = 135;
          break;
        case 212:
          key = 127;
          break;
        case 213:
          key = 254;
          break;
        case 214:
          key = 41;
          break;
        case 215:
          key = 145;
          break;
        case 216:
          key = 210;
          break;
        case 217:
          key = 148;
          break;
        case 218:
          key = 73;
          break;
        case 219:
          key = 6;
          break;
        case 220:
          key = 120;
          break;
        case 221:
          key = 108;
          break;
        case 222:
          key = 243;
          break;
        case 223:
          key = 81;
          break;
        case 224:
          key = 94;
          break;
        case 225:
          key = 50;
          break;
        case 226:
          key = 193;
          break;
        case 227:
          key = 97;
          break;
        case 228:
          key = 245;
          break;
        case 229:
          key = 240;
          break;
        case 230:
          key = 124;
          break;
        case 231:
          key = 232;
          break;
        case 232:
          key = 129;
          break;
        case 233:
          key = 244;
          break;
        case 234:
          key = 163;
          break;
        case 235:
          key = 8;
          break;
        case 236:
          key = 83;
          break;
        case 237:
          key = 37;
          break;
        case 238:
          key = 220;
          break;
        case 239:
          key = 11;
          break;
        case 240:
          key = 234;
          break;
        case 241:
          key = 122;
          break;
        case 242:
          key = 116;
          break;
        case 243:
          key = 92;
          break;
        case 244:
          key = 52;
          break;
        case 245:
          key = 183;
          break;
        case 246:
          key = 211;
          break;
        case 247:
          key = 152;
          break;
        case 248:
          key = 131;
          break;
        case 249:
          key = 151;
          break;
        case 250:
          key = 56;
          break;
        case 251:
          key = 40;
          break;
        case 252:
          key = 89;
          break;
        case 253:
          key = 140;
          break;
        case 254:
          key = 121;
          break;
        default:
          key = 208;
          break;
      }
      // Example: if the low byte of index2 ^ v is 16 and key is 226, k1 = 16 - 226 + 256 = 46. k2
      // uses bits 8 to 15 the same way, so both keys stay in 0..255.
      int d1 = (index2 ^ v);
      int k1 = ((d1 & 0xFF) - key); if (k1 < 0) k1 += 256;
      int k2 = (((d1 & 0xFFFF) >>> 8) - key); if (k2 < 0) k2 += 256;
      // Even positions use k1 and odd positions use k2, and each chain runs independently of the
      // other.
      for(int i = 0; i < chars.length; i++){
        if (i % 2 == 0) {

          chars[i] = (char) (chars[i] ^ k1);
          // After each char the key is rotated right by 3 within 8 bits and mixed with the decoded
          // char. Example: k1 = 46 (00101110) rotates to 197 (11000101), is then XORed with the
          // char and masked back to 0..255. So each key depends on all earlier chars of the same
          // parity.
          k1 = (((k1 >>> 3) | (k1 << 5)) ^ chars[i]) & 0xFF;
        } else {

          chars[i] = (char) (chars[i] ^ k2);
          k2 = (((k2 >>> 3) | (k2 << 5)) ^ chars[i]) & 0xFF;
        }
      }
      // The result is interned and stored so later calls for this index skip decoding.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * The unchecked cast is erased, so the Throwable is thrown as is, checked or not, without a
   * throws clause at the caller. Declaring RuntimeException as the return type lets callers write
   * throw sneakyThrow(t), so the compiler sees the path end; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the two length-prefixed string blocks into the table read by decodeString.
  static {
    // Both blocks together fill at most these 27 slots, in order, matching the 27-slot cache
    // created below.
    String[] decoded = new String[27];
    int count = 0;
    String packed = "";
    int packedLength = ""
                .length();
    // The first segment's length is given here; each later segment's length is stored in the char
    // just before it.
    int partLength = 25;
    int index = -1;
    int seed = 76;
    boolean lastBlock = false;
    while (true) {
      index++;
      // Example: index goes from -1 to 0, giving chars 0..24. Then index becomes 25, the char
      // there holds the next length, and the next pass starts at 26.
      char[] chars = packed.substring(index, index + partLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        // The mask cycles through seven values by position and is combined with the block's seed.
        // Example: at position 8, 8 % 7 = 1 selects mask 19, so with seed 76 the char there is
        // XORed with 76 ^ 19 = 95.
        switch (pos % 7) {
          case 0:
            mask = 59;
            break;
          case 1:
            mask = 19;
            break;
          case 2:
            mask = 60;
            break;
          case 3:
            mask = 69;
            break;
          case 4:
            mask = 115;
            break;
          case 5:
            mask = 54;
            break;
          default:
            mask = 87;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
        pos++;
      } while (pos < chars.length);
      decoded[count++] = new String(chars).intern();

      index += partLength;
      // Chars remain in this block, so the next segment length is read and the loop continues.
      if (index < packedLength) {
        partLength = packed.charAt(index);
        continue;
      }
      // Running out of chars a second time ends the loop.
      if (lastBlock) {
        break;
      }
      // Switches to the second block, with first-segment length 10 and seed 106; at position 0 the
      // combined value becomes 106 ^ 59 = 81.
      lastBlock = true;
      packed = "";
      packedLength = ""
                .length();
      partLength = 10;
      index = -1;
      seed = 106;
    }

    // The table is published only after both blocks are unpacked.
    strings = decoded;
    decodedStrings = new String[27];
    // Assigned last, so it is set before any static method of the class can run.
    logger = Logger.getInstance(HardwareIds.class);
  }

}
