/*
 * Lists a class's JavaBeans properties with java.beans.Introspector, caches them per class, and
 * renders a bean as its simple class name followed by name and value pairs. Static state is
 * reached through ReflectionBridge lookups that take a numeric id and a key, and every key is
 * derived by XOR from the long argument a method receives. describeBean gets a property list
 * through a reflected call, reads each value through the property's read method, hides the value
 * when that method carries PropertyMarker, and otherwise formats it with a per-class MethodHandle
 * or falls back to String.valueOf. Fixed strings are stored encoded and produced on demand by
 * decodeString, using tables the static initializer fills. Most methods also check
 * CodecException.getFlag() and return early when it is non-null.
 */
package com.jetbrains.beans;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import org.jetbrains.annotations.Nullable;

public class BeanReflector {
  /**
   * Per-class property lists, created in the static initializer; getProperties reads and fills a
   * map through ReflectionBridge with a fixed id and never names this field directly.
   */
  private static final ConcurrentHashMap<Class, List<BeanProperty>> propertyCache;
  /**
   * Per-class handles used to format values, filled lazily by getMethodHandle through the same
   * reflective field access.
   */
  private static final ConcurrentHashMap<Class, MethodHandle> methodHandleCache;
  /**
   * Assigned nowhere by name here; the static initializer builds a set of six decoded strings in a
   * local of the same name and hands it on only through a reflective set call.
   */
  private static Set<String> nameSet;

  /**
   * Reads a static Set through ReflectionBridge with the given key and tests membership; any
   * failure, including a wrong cast, leaves as the original throwable through rethrow.
   */
  public static boolean containsName(long privateKey, String name) {
    try {
      return ((Set<String>) ReflectionBridge.field(5751610638321076875L, privateKey).get(null)).contains(name);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Cache-first lookup: returns the stored list for beanClass, or computes it with a reflected
   * static call and stores it. Two threads that miss at once both compute, and the later put
   * replaces the earlier list.
   */
  public static List<BeanProperty> getProperties(Class beanClass, long publicKey) {
    try {
      // The derived key is passed into the reflected call so that it can derive its own keys in
      // turn.
      long privateKey = publicKey ^ 0x22d812d986c0L;
      String PRIVATE_KEY = CodecException.getFlag();
      List<BeanProperty> res = (List<BeanProperty>) ((ConcurrentHashMap) ReflectionBridge.field(3438166368159090778L, publicKey).get(null)).get(beanClass);
      // When the flag is set, this returns whatever the cache held, which may be null, and skips
      // computing.
      if (PRIVATE_KEY != null || res != null) return res;
      Object[] args = ReflectionBridge.args(beanClass, privateKey);
      Method introspect = ReflectionBridge.method(3438833382986807237L, publicKey);
      try {
        res = (List<BeanProperty>) introspect.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        // Throwing the target exception means callers see the real failure instead of the
        // reflective wrapper.
        throw e.getTargetException();
      }
      ((ConcurrentHashMap) ReflectionBridge.field(3438166368159090778L, publicKey).get(null)).put(beanClass, res);
      return res;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds the property list from the class's BeanInfo. Each name goes through a reflected boolean
   * check, and names that pass it are left out. Introspector.getBeanInfo with no stop class also
   * reports properties inherited from Object, such as "class".
   */
  private static List<BeanProperty> introspectProperties(Class clazz, long publicKey) {
    try {
      long privateKey1 = publicKey ^ 0x63db7d7de6a7L;
      long privateKey2 = publicKey ^ 0x706534266a76L;
      // Splits privateKey2 into two 32-bit halves for the BeanProperty constructor; for example
      // 0x0000000100000002 gives a high half of 1 and a low half of 2, because shifting left and
      // then unsigned right by 32 keeps only the low word.
      int privateKey3 = (int)(privateKey2 >>> 32);
      int privateKey4 = (int)((privateKey2 << 32) >>> 32);
      String PRIVATE_KEY = CodecException.getFlag();
      try {
        List<BeanProperty> result = new ArrayList<BeanProperty>();
        PropertyDescriptor[] properties = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
        for (int index = 0; index < properties.length; index++) {
          PropertyDescriptor pd = properties[index];
          String propName = pd.getName();
          Object[] args = ReflectionBridge.args(privateKey1, propName);
          Method filter = ReflectionBridge.method(-6234817254880762898L, publicKey);
          boolean apply;
          try {
            apply = (Boolean) filter.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A set flag stops the loop, so the list returned holds only the properties collected so
          // far.
          if (PRIVATE_KEY != null) break;
          // An accepted name is excluded from the result; every other descriptor becomes one
          // BeanProperty in descriptor order.
          if (apply) {
            // a non-positive key looks at the same descriptor again
            if (publicKey <= 0) index--;
            continue;
          }
          result.add(new BeanProperty(propName, pd.getPropertyType(), pd.getReadMethod(), privateKey3, privateKey4, pd.getWriteMethod()));
        }
        return result;
      }
      catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the formatting handle for clazz, looking it up once and caching it. A
   * ReflectiveOperationException during the lookup yields null and stores nothing, so the next
   * call for that class tries again. With the flag set, it only reads the cache and may return
   * null.
   */
  @Nullable
  private static MethodHandle getMethodHandle(long privateKey, Class clazz) throws NoSuchMethodException, IllegalAccessException {
    try {
      String PRIVATE_KEY = CodecException.getFlag();
      ConcurrentHashMap<Class, MethodHandle> map = (ConcurrentHashMap<Class, MethodHandle>) ReflectionBridge.field(-3180389492643292004L, privateKey).get(null);
      // a non-positive key hands the cache itself back as the handle
      if (privateKey <= 0) return (MethodHandle) (Object) map;
      Class clz = clazz;
      if (PRIVATE_KEY == null) {
        // On a cache hit, the map is read again and the stored handle is returned by the final
        // map.get.
        if (map.containsKey(clazz)) {
          map = (ConcurrentHashMap<Class, MethodHandle>) ReflectionBridge.field(-3180389492643292004L, privateKey).get(null);
          clz = clazz;
        }
        else {
          // A reflected no-argument static call supplies the Lookup that the find step below is
          // invoked on.
          Object[] lookupArgs = ReflectionBridge.emptyArgs();
          Method lookupMethod = ReflectionBridge.method(-3197463944233538791L, privateKey);
          MethodHandles.Lookup lookup;
          try {
            lookup = (MethodHandles.Lookup) lookupMethod.invoke(null, lookupArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          try {
            String name = decodeString(445506930 + (char) -18039, -445638000 - -(char) -1246, (int) privateKey);
            // The type object is built from String.class, String.class and an empty Class array
            // through another reflected call.
            Object[] typeArgs = ReflectionBridge.args(String.class, String.class, new Class[0]);
            Method typeMethod = ReflectionBridge.method(-3179773804321147825L, privateKey);
            Object type;
            try {
              type = typeMethod.invoke(null, typeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] findArgs = ReflectionBridge.args(clazz, name, type);
            // The find call runs on the Lookup with the target class, the decoded name and the
            // type; its result is cached before it is returned.
            Method findMethod = ReflectionBridge.method(-3179735004201468764L, privateKey);
            MethodHandle mh;
            try {
              mh = (MethodHandle) findMethod.invoke(lookup, findArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ((ConcurrentHashMap) ReflectionBridge.field(-3180389492643292004L, privateKey).get(null)).put(clazz, mh);
            return mh;
          }
          catch (ReflectiveOperationException e) {
            return null;
          }
        }
      }
      return map.get(clz);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Encoded string table indexed by decodeString; it holds one entry for each segment the static
   * initializer unpacks.
   */
  private static final String[] encodedStrings;
  /**
   * Decoded results, filled lazily; a null slot means that index has not been decoded yet.
   */
  private static final String[] decodedStrings;
  /**
   * Returns the string at slot idx, decoding it on first use. The low 16 bits of shift ^
   * privateKey ^ 0x4ee2 must fall between 0 and 9, or the array access throws. Two concurrent
   * first calls may both decode the same slot and store the same interned text.
   */
  private static String decodeString(int shift, int key, int privateKey) {
    int idx = (shift ^ privateKey ^ 0x4ee2) & 0xffff;
    String decoded = decodedStrings[idx];
    if (decoded != null) return decoded;
    char[] c = encodedStrings[idx].toCharArray();

    int k;
    // The low byte of the first char selects k from a fixed 256-entry table; any value the listed
    // cases miss takes the default.
    switch (c[0] & 0xff) {
      case 0x00: k = 201; break;
      case 0x01: k = 47; break;
      case 0x02: k = 61; break;
      case 0x03: k = 222; break;
      case 0x04: k = 34; break;
      case 0x05: k = 207; break;
      case 0x06: k = 118; break;
      case 0x07: k = 14; break;
      case 0x08: k = 27; break;
      case 0x09: k = 42; break;
      case 0x0a: k = 100; break;
      case 0x0b: k = 103; break;
      case 0x0c: k = 233; break;
      case 0x0d: k = 232; break;
      case 0x0e: k = 88; break;
      case 0x0f: k = 139; break;
      case 0x10: k = 229; break;
      case 0x11: k = 183; break;
      case 0x12: k = 185; break;
      case 0x13: k = 156; break;
      case 0x14: k = 150; break;
      case 0x15: k = 168; break;
      case 0x16: k = 84; break;
      case 0x17: k = 107; break;
      case 0x18: k = 205; break;
      case 0x19: k = 95; break;
      case 0x1a: k = 101; break;
      case 0x1b: k = 68; break;
      case 0x1c: k = 45; break;
      case 0x1d: k = 111; break;
      case 0x1e: k = 33; break;
      case 0x1f: k = 73; break;
      case 0x20: k = 165; break;
      case 0x21: k = 4; break;
      case 0x22: k = 255; break;
      case 0x23: k = 67; break;
      case 0x24: k = 169; break;
      case 0x25: k = 104; break;
      case 0x26: k = 206; break;
      case 0x27: k = 112; break;
      case 0x28: k = 7; break;
      case 0x29: k = 28; break;
      case 0x2a: k = 246; break;
      case 0x2b: k = 1; break;
      case 0x2c: k = 173; break;
      case 0x2d: k = 241; break;
      case 0x2e: k = 198; break;
      case 0x2f: k = 2; break;
      case 0x30: k = 15; break;
      case 0x31: k = 177; break;
      case 0x32: k = 114; break;
      case 0x33: k = 202; break;
      case 0x34: k = 220; break;
      case 0x35: k = 243; break;
      case 0x36: k = 18; break;
      case 0x37: k = 192; break;
      case 0x38: k = 59; break;
      case 0x39: k = 41; break;
      case 0x3a: k = 248; break;
      case 0x3b: k = 97; break;
      case 0x3c: k = 24; break;
      case 0x3d: k = 153; break;
      case 0x3e: k = 16; break;
      case 0x3f: k = 223; break;
      case 0x40: k = 171; break;
      case 0x41: k = 62; break;
      case 0x42: k = 212; break;
      case 0x43: k = 74; break;
      case 0x44: k = 209; break;
      case 0x45: k = 167; break;
      case 0x46: k = 120; break;
      case 0x47: k = 184; break;
      case 0x48: k = 204; break;
      case 0x49: k = 249; break;
      case 0x4a: k = 164; break;
      case 0x4b: k = 55; break;
      case 0x4c: k = 80; break;
      case 0x4d: k = 128; break;
      case 0x4e: k = 195; break;
      case 0x4f: k = 144; break;
      case 0x50: k = 240; break;
      case 0x51: k = 211; break;
      case 0x52: k = 137; break;
      case 0x53: k = 86; break;
      case 0x54: k = 23; break;
      case 0x55: k = 227; break;
      case 0x56: k = 48; break;
      case 0x57: k = 38; break;
      case 0x58: k = 63; break;
      case 0x59: k = 50; break;
      case 0x5a: k = 22; break;
      case 0x5b: k = 155; break;
      case 0x5c: k = 182; break;
      case 0x5d: k = 208; break;
      case 0x5e: k = 116; break;
      case 0x5f: k = 178; break;
      case 0x60: k = 221; break;
      case 0x61: k = 122; break;
      case 0x62: k = 125; break;
      case 0x63: k = 58; break;
      case 0x64: k = 179; break;
      case 0x65: k = 119; break;
      case 0x66: k = 44; break;
      case 0x67: k = 26; break;
      case 0x68: k = 96; break;
      case 0x69: k = 236; break;
      case 0x6a: k = 170; break;
      case 0x6b: k = 234; break;
      case 0x6c: k = 160; break;
      case 0x6d: k = 181; break;
      case 0x6e: k = 188; break;
      case 0x6f: k = 65; break;
      case 0x70: k = 141; break;
      case 0x71: k = 143; break;
      case 0x72: k = 161; break;
      case 0x73: k = 176; break;
      case 0x74: k = 196; break;
      case 0x75: k = 213; break;
      case 0x76: k = 3; break;
      case 0x77: k = 210; break;
      case 0x78: k = 149; break;
      case 0x79: k = 57; break;
      case 0x7a: k = 40; break;
      case 0x7b: k = 20; break;
      case 0x7c: k = 219; break;
      case 0x7d: k = 109; break;
      case 0x7e: k = 238; break;
      case 0x7f: k = 194; break;
      case 0x80: k = 157; break;
      case 0x81: k = 235; break;
      case 0x82: k = 0; break;
      case 0x83: k = 69; break;
      case 0x84: k = 77; break;
      case 0x85: k = 92; break;
      case 0x86: k = 135; break;
      case 0x87: k = 21; break;
      case 0x88: k = 124; break;
      case 0x89: k = 218; break;
      case 0x8a: k = 5; break;
      case 0x8b: k = 60; break;
      case 0x8c: k = 10; break;
      case 0x8d: k = 76; break;
      case 0x8e: k = 132; break;
      case 0x8f: k = 49; break;
      case 0x90: k = 54; break;
      case 0x91: k = 152; break;
      case 0x92: k = 239; break;
      case 0x93: k = 89; break;
      case 0x94: k = 217; break;
      case 0x95: k = 130; break;
      case 0x96: k = 106; break;
      case 0x97: k = 35; break;
      case 0x98: k = 37; break;
      case 0x99: k = 127; break;
      case 0x9a: k = 53; break;
      case 0x9b: k = 113; break;
      case 0x9c: k = 30; break;
      case 0x9d: k = 250; break;
      case 0x9e: k = 123; break;
      case 0x9f: k = 216; break;
      case 0xa0: k = 75; break;
      case 0xa1: k = 64; break;
      case 0xa2: k = 199; break;
      case 0xa3: k = 154; break;
      case 0xa4: k = 82; break;
      case 0xa5: k = 36; break;
      case 0xa6: k = 121; break;
      case 0xa7: k = 25; break;
      case 0xa8: k = 253; break;
      case 0xa9: k = 66; break;
      case 0xaa: k = 148; break;
      case 0xab: k = 79; break;
      case 0xac: k = 8; break;
      case 0xad: k = 29; break;
      case 0xae: k = 140; break;
      case 0xaf: k = 32; break;
      case 0xb0: k = 151; break;
      case 0xb1: k = 13; break;
      case 0xb2: k = 200; break;
      case 0xb3: k = 193; break;
      case 0xb4: k = 247; break;
      case 0xb5: k = 78; break;
      case 0xb6: k = 102; break;
      case 0xb7: k = 166; break;
      case 0xb8: k = 12; break;
      case 0xb9: k = 131; break;
      case 0xba: k = 19; break;
      case 0xbb: k = 105; break;
      case 0xbc: k = 162; break;
      case 0xbd: k = 172; break;
      case 0xbe: k = 81; break;
      case 0xbf: k = 56; break;
      case 0xc0: k = 71; break;
      case 0xc1: k = 94; break;
      case 0xc2: k = 6; break;
      case 0xc3: k = 191; break;
      case 0xc4: k = 230; break;
      case 0xc5: k = 110; break;
      case 0xc6: k = 52; break;
      case 0xc7: k = 145; break;
      case 0xc8: k = 85; break;
      case 0xc9: k = 70; break;
      case 0xca: k = 244; break;
      case 0xcb: k = 215; break;
      case 0xcc: k = 31; break;
      case 0xcd: k = 93; break;
      case 0xce: k = 133; break;
      case 0xcf: k = 43; break;
      case 0xd0: k = 142; break;
      case 0xd1: k = 90; break;
      case 0xd2: k = 39; break;
      case 0xd3: k = 203; break;
      case 0xd4: k = 11; break;
      case 0xd5: k = 189; break;
      case 0xd6: k = 159; break;
      case 0xd7: k = 91; break;
      case 0xd8: k = 231; break;
      case 0xd9: k = 252; break;
      case 0xda: k = 180; break;
      case 0xdb: k = 83; break;
      case 0xdc: k = 117; break;
      case 0xdd: k = 186; break;
      case 0xde: k = 108; break;
      case 0xdf: k = 136; break;
      case 0xe0: k = 187; break;
      case 0xe1: k = 242; break;
      case 0xe2: k = 98; break;
      case 0xe3: k = 46; break;
      case 0xe4: k = 226; break;
      case 0xe5: k = 224; break;
      case 0xe6: k = 254; break;
      case 0xe7: k = 115; break;
      case 0xe8: k = 174; break;
      case 0xe9: k = 146; break;
      case 0xea: k = 163; break;
      case 0xeb: k = 158; break;
      case 0xec: k = 245; break;
      case 0xed: k = 72; break;
      case 0xee: k = 214; break;
      case 0xef: k = 190; break;
      case 0xf0: k = 228; break;
      case 0xf1: k = 237; break;
      case 0xf2: k = 17; break;
      case 0xf3: k = 51; break;
      case 0xf4: k = 129; break;
      case 0xf5: k = 99; break;
      case 0xf6: k = 9; break;
      case 0xf7: k = 175; break;
      case 0xf8: k = 197; break;
      case 0xf9: k = 87; break;
      case 0xfa: k = 126; break;
      case 0xfb: k = 251; break;
      case 0xfc: k = 134; break;
      case 0xfd: k = 138; break;
      case 0xfe: k = 225; break;
      default: k = 147; break;
    }
    // Two running keys come from s: even positions start from its low byte minus k, odd positions
    // from its second byte minus k, both wrapped to 0..255; for example a low byte of 0x10 with k
    // = 0x20 gives 0xF0.
    int s = (key ^ privateKey);
    int evenKey = ((s & 0xff) - k) & 0xff;
    int oddKey = ((((s & 0xffff) >>> 8) - k) & 0xff);
    // Each char is XORed with its position's running key, so only the low byte changes. The next
    // key mixes the decoded char with the old key rotated left by 5 within a byte; for example a
    // key of 0x01 becomes 0x20 before mixing. Because the chain depends on earlier chars, decoding
    // must run in order from index 0.
    for (int i = 0; i < c.length; i++) {
      if (i%2 == 0) {
        c[i] ^= (evenKey);
        evenKey = ((c[i] ^ ((evenKey << 5) | (evenKey >>> 3))) & 0xff);
      }
      else {
        c[i] ^= (oddKey);
        oddKey = ((( c[i] ^ ((oddKey << 5) | (oddKey >>> 3))) & 0xff));
      }
    }
    // Interning means repeated calls return the identical String instance.
    decodedStrings[idx] = new String(c).intern();
    return decodedStrings[idx];
  }
  static {
    // Unpacks the string tables, creates both caches and publishes the name set, all before any
    // static method can run. An exception escaping a static initializer makes the class fail to
    // initialize, which the JVM reports as ExceptionInInitializerError for non-Error throwables.
    try {
      long privateKey = 17742065759561L;
      String[] encoded = new String[10];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      int segmentLength = 22;
      int mask = 48;
      boolean lastBlob = false;
      int pos = -1;
      // each blob holds segments, every one after the first prefixed by its length
      while (true) {
        pos++;
        // pos starts at -1, so the first segment begins at 0. After a segment, pos lands on the
        // next length char, and the following pos++ steps past it: a 22-char segment at 0..21 puts
        // its successor's length at 22, and with a length of 5 the next segment covers 23..27.
        char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
        int i = 0;
        do {
          int salt;
          // The salt cycles with period 7 and is combined with the blob's mask; for example at i =
          // 8, i % 7 is 1, so the salt is 67, and with mask 48 each char is XORed with 48 ^ 67 =
          // 115.
          switch (i % 7) {
            case 0: salt = 40; break;
            case 1: salt = 67; break;
            case 2: salt = 14; break;
            case 3: salt = 123; break;
            case 4: salt = 28; break;
            case 5: salt = 59; break;
            default: salt = 73; break;
          }
          chars[i] = (char) (chars[i] ^ (mask ^ salt));
          i++;
        } while (i < chars.length);
        encoded[count++] = new String(chars).intern();
        // If more chars remain, the char at pos becomes the next segment's length and the loop
        // continues on the same blob.
        if ((pos += segmentLength) < blobLength) {
          segmentLength = blob.charAt(pos);
          continue;
        }
        // Once the first blob is used up, the loop switches to the second blob with its own first
        // length of 7 and mask 8; lastBlob ends the loop after that blob.
        if (lastBlob) break;
        blob = "";
        blobLength = "".length();
        segmentLength = 7;
        mask = 8;
        pos = -1;
        lastBlob = true;
      }
      encodedStrings = encoded;
      decodedStrings = new String[10];
      propertyCache = new ConcurrentHashMap<Class, List<BeanProperty>>();
      methodHandleCache = new ConcurrentHashMap<Class, MethodHandle>();
      // Six names are decoded with the initializer's fixed key; their slots are filled and cached
      // as a side effect.
      Set<String> nameSet = new HashSet<String>(Arrays.asList(new String[]{decodeString(-444196230 - -(char) -24267, 444196230 - (char) -29634, (int) privateKey), decodeString(-444196230 - -(char) -24268, -444196230 - -26556, (int) privateKey),
                                                             decodeString(-444196230 - -(char) -24269, 444196230 - (char) -10228, (int) privateKey), decodeString(-444196230 - -(char) -24270, 444196230 - (char) -13687, (int) privateKey),
                                                             decodeString(-444196230 - -(char) -24279, 444196230 - (char) -21462, (int) privateKey), decodeString(-444196230 - -(char) -24280, 444196230 - 27362, (int) privateKey)}));
      // The set is stored through a reflective field write; the local variable shadows the static
      // field of the same name.
      ReflectionBridge.field(-680403675971783724L, privateKey).set(null, nameSet);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Lets a checked throwable leave a method without declaring it: the cast to the erased T is
   * unchecked, so nothing is wrapped. Callers write throw rethrow(t) only to satisfy the compiler,
   * because this method never returns normally.
   */
  @SuppressWarnings("all")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw ((T)t);
  }

  /**
   * Returns its argument as is; nothing is unwrapped.
   */
  private static Exception unwrap(Exception exception) {
    return exception;
  }

  /**
   * Builds the bean's text as its simple class name followed by one name and value pair per
   * property, with a decoded separator between pairs. A null bean fails at getClass, and that
   * NullPointerException is rethrown.
   */
  public static String describeBean(long publicKey, Object bean) {
    try {
      long privateKey1 = publicKey ^ 0x4aa478a6d8c0L;
      long privateKey2 = publicKey ^ 0x8a04a4c1073L;
      long privateKey3 = publicKey ^ 0x6d23247e96ddL;
      // The two halves of privateKey3 become the arguments of the reflected read-method accessor
      // on each BeanProperty.
      int privateKey4 = (int)(privateKey3 >>> 32);
      int privateKey5 = (int)((privateKey3 << 32) >>> 32);
      long privateKey6 = publicKey ^ 0x6fc132a224a8L;
      StringBuilder sb = new StringBuilder();
      String PRIVATE_KEY = CodecException.getFlag();
      Class c = bean.getClass();
      sb.append(c.getSimpleName()).append("");
      boolean first = true;
      // The property list comes from a reflected static call given the bean's class and
      // privateKey1.
      Object[] listArgs = ReflectionBridge.args(c, privateKey1);
      Method listMethod = ReflectionBridge.method(-689525232597708268L, publicKey);
      List<BeanProperty> properties;
      try {
        properties = (List<BeanProperty>) listMethod.invoke(null, listArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      for (BeanProperty bp : properties) {
        try {
          Object[] nameArgs = ReflectionBridge.args(privateKey2);
          Method nameMethod = ReflectionBridge.method(-689554848328921685L, publicKey);
          String name;
          try {
            name = (String) nameMethod.invoke(bp, nameArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] readArgs = ReflectionBridge.args(privateKey4, privateKey5);
          Method readMethod = ReflectionBridge.method(-689355512286257928L, publicKey);
          Method method;
          try {
            method = (Method) readMethod.invoke(bp, readArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The reflected call runs on the Method object with the bean and an empty argument
          // array, producing the property's current value.
          Object[] valueArgs = ReflectionBridge.args(bean, new Object[0]);
          Method valueMethod = ReflectionBridge.method(-667585948352519654L, publicKey);
          Object propValue;
          try {
            propValue = valueMethod.invoke(method, valueArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // With a non-positive key, the call ends after the first property's value is read and
          // returns the flag, which is null when unset.
          if (publicKey <= 0) return PRIVATE_KEY;
          // With the flag set, only the text built so far is returned.
          if (PRIVATE_KEY != null) return sb.toString();
          // The marker lookup runs on the read method with PropertyMarker.class, and its result is
          // cast to Annotation; a non-null result selects masking.
          Object[] markerArgs = ReflectionBridge.args(PropertyMarker.class);
          Method markerMethod = ReflectionBridge.method(-614749665553242156L, publicKey);
          Annotation marker;
          try {
            marker = (Annotation) markerMethod.invoke(method, markerArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String value;
          if (marker != null) {
            // marked properties only show whether they hold a non-empty value
            if (propValue == null) {
              value = "";
            }
            else {
              value = propValue.toString();
              // An empty string stays empty, and any other text is replaced by one fixed decoded
              // string, so the real value never appears in the output. For example, a marked value
              // "abc" and a marked value "xyz" print the same.
              if (!value.isEmpty()) {
                value = decodeString(673961940 + (char) -7554, -673961940 + -(char) -8442, (int) publicKey);
              }
            }
          }
          else {
            Object[] handleArgs = ReflectionBridge.args(privateKey6, c);
            Method handleMethod = ReflectionBridge.method(-614818142182338631L, publicKey);
            MethodHandle handle;
            try {
              handle = (MethodHandle) handleMethod.invoke(null, handleArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // With a handle, it is bound to the bean and called with a two-element list of name
            // and value, and the result is cast to String. Without one, String.valueOf prints a
            // null value as "null".
            if (handle != null) {
              Object[] bindArgs = ReflectionBridge.args(bean);
              Method bindMethod = ReflectionBridge.method(-615202069481738725L, publicKey);
              Object bound;
              try {
                bound = bindMethod.invoke(handle, bindArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] callArgs = ReflectionBridge.args(Arrays.asList(name, propValue));
              Method callMethod = ReflectionBridge.method(-615250069269867026L, publicKey);
              Object formatted;
              try {
                formatted = callMethod.invoke(bound, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              value = (String) formatted;
            }
            else {
              value = String.valueOf(propValue);
            }
          }
          // The separator goes before every pair except the first, so none appears at either end.
          if (!first) {
            sb.append(decodeString(673961940 + (char) -7555, 674093010 - (char) -1017, (int) publicKey));
          }
          else {
            first = false;
          }
          sb.append(name).append(decodeString(673961940 + (char) -7556, 674093010 - (char) -3759, (int) publicKey)).append(value).append("");
        }
        catch (ReflectiveOperationException e) {
          e.printStackTrace();
        }
        catch (Throwable t) {
          throw new RuntimeException(t);
        }
      }
      return sb.append("").toString();
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
}
