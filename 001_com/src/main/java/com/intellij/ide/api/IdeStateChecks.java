package com.intellij.ide.api;

import com.intellij.ide.gdpr.localConsents.LocalConsentOptions;
import com.intellij.ide.gdpr.trace.TraceConsentManager;
import com.intellij.ide.coroutines.stats.EventRecord;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.account.cache.CacheObject;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

import com.intellij.ide.coroutines.BridgeSettings;
import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.coroutines.SessionContext;
import com.jetbrains.codeWithMe.model.MemberLookup;

public final class IdeStateChecks {
  @NotNull
  public static final ClientSession2 service;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Unpacks the string table and resolves the shared session instance.
  static {
    try {
      long key = 79165322710118L;
      long lookupKey = key ^ 0x298019cd0c7aL;
      String[] decoded = new String[26];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0004';
      int pos = -1;
      int seed = 39;
      boolean secondPart = false;
      // each chunk is prefixed by its length and masked with the seed of its part
      while (true) {
        pos++;
        char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
        int j = 0;
        do {
          int mask;
          switch (j % 7) {
            case 0:
              mask = 123;
              break;
            case 1:
              mask = 120;
              break;
            case 2:
              mask = 110;
              break;
            case 3:
              mask = 98;
              break;
            case 4:
              mask = 25;
              break;
            case 5:
              mask = 25;
              break;
            default:
              mask = 114;
              break;
          }
          chars[j] = (char) (chars[j] ^ (seed ^ mask));
          j++;
        } while (j < chars.length);
        decoded[count++] = new String(chars).intern();
        if ((pos += chunkLength) < packedLength) {
          chunkLength = packed.charAt(pos);
          continue;
        }
        if (secondPart) {
          break;
        }
        packed = "";
        packedLength = "".length();
        chunkLength = '\u0018';
        pos = -1;
        seed = 97;
        secondPart = true;
      }
      encryptedStrings = decoded;
      decryptedStrings = new String[26];
      Object[] args = MemberLookup.args(decrypt(-485483280 - 12054, -485483280 - 20139, (int) key), lookupKey,
          decrypt(-485483280 - 12059, 485483280 + (char) -29284, (int) key));
      Method method = MemberLookup.method(5670505856876081011L, key);
      ClientSession2 session;
      try {
        session = (ClientSession2) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      service = session;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void initPolicy(long key, ConnectionSettings registration) {
    try {
      long keyA = key ^ 0x780c081bb8ebL;
      long keyB = key ^ 0x6d44de619789L;
      long keyC = key ^ 0x4ecc6d902f6cL;
      Object[] args = MemberLookup.args(keyA);
      Method method = MemberLookup.method(-7496358325984315653L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        String expected = decrypt(81132330 + 15552, -81132330 - 10406, (int) key);
        args = MemberLookup.args(decrypt(81132330 + 15553, -81132330 - 14371, (int) key));
        method = MemberLookup.method(-7523259506861453879L, key);
        String actual;
        try {
          actual = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object policy = expected.equalsIgnoreCase(actual) ? new ExitDialogLauncher() : new StandardDialogLauncher();
        args = MemberLookup.args(keyB, registration);
        method = MemberLookup.method(-7744555657323032569L, key);
        try {
          method.invoke(policy, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      finally {
        args = MemberLookup.args(keyA);
        method = MemberLookup.method(-7496358325984315653L, key);
        Object lock;
        try {
          lock = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = MemberLookup.args(keyC);
        method = MemberLookup.method(-7496716110558296081L, key);
        try {
          method.invoke(lock, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static boolean hasVisibleFrame(long key) {
    Window[] windows = Window.getWindows();
    String[] flags = NotificationUtil.getStrings();
    int length = windows.length;
    int i = 0;
    while (i < length) {
      Window window = windows[i];
      if (key > 0L && flags == null) {
        if (window instanceof Frame && window.isVisible()) {
          return true;
        }
        i++;
      }
      if (flags != null) {
        break;
      }
    }

    return false;
  }

  public static boolean isStartupPending(long key) {
    String[] flags = NotificationUtil.getStrings();
    CompletableDeferred initialStart = StartupUtil.isInitialStart;
    if (key >= 0L && flags == null && initialStart == null) {
      return false;
    }
    boolean completed = initialStart.isCompleted();
    if (flags != null) {
      return completed;
    }
    return !completed;
  }

  public static boolean isSameAsDefault(@NotNull long key, @NotNull ClientSession2 session) {
    try {
      String[] flags = NotificationUtil.getStrings();
      Object defaultSession = flags;
      if (key >= 0L) {
        if (flags == null && session == null) {
          Object[] args = MemberLookup.args(0);
          Method method = MemberLookup.method(-861021850766490477L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        defaultSession = MemberLookup.field(-864527024753585876L, key).get(null);
      }
      return session == (ClientSession2) defaultSession;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static boolean isCompatible(@NotNull long key, @NotNull ClientSession2 session, @NotNull ConnectionSettings registration) {
    try {
      long keyA = key ^ 0x5178953546e8L;
      String[] flags = NotificationUtil.getStrings();
      Object[] args;
      Method method;
      if (session == null) {
        args = MemberLookup.args(1);
        method = MemberLookup.method(-8025838211273351168L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key > 0L && registration == null) {
        args = MemberLookup.args(2);
        method = MemberLookup.method(-8025838211273351168L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      String expected = decrypt(-2074707030 - -(char) -18360, -2074707030 - -(char) -19858, (int) key);
      args = MemberLookup.args(decrypt(-2074707030 - -(char) -18359, -2074707030 - -(char) -29541, (int) key));
      method = MemberLookup.method(-7817610290858538541L, key);
      String actual;
      try {
        actual = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean matches = expected.equalsIgnoreCase(actual);
      if (flags != null) {
        return matches;
      }
      if (matches) {
        return true;
      }

      args = MemberLookup.args(session, registration, keyA);
      method = MemberLookup.method(-8063083797506517939L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static boolean isProxyEqual(@NotNull ClientSession2 session, @NotNull ConnectionSettings registration, long key) {
    try {
      long keyA = key ^ 0x2cfdefed6258L;
      long keyB = key ^ 0x425bc905694L;
      String[] flags = NotificationUtil.getStrings();
      Object[] args;
      Method method;
      if (session == null) {
        args = MemberLookup.args(3);
        method = MemberLookup.method(-2993152314803558680L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key >= 0L && registration == null) {
        args = MemberLookup.args(4);
        method = MemberLookup.method(-2993152314803558680L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = MemberLookup.args(keyA);
      method = MemberLookup.method(-2973501816490261207L, key);
      ClientSession2 current;
      try {
        current = (ClientSession2) method.invoke(registration, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean equal = session.equals(current);
      if (key >= 0L && flags == null) {
        if (equal) {
          return false;
        }
        args = MemberLookup.args(keyB, session);
        method = MemberLookup.method(-2991693137739500873L, key);
        try {
          equal = (Boolean) method.invoke(registration, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (flags != null) {
        return equal;
      }
      return !equal;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static boolean isFeatureAllowed(@NotNull ClientSession2 session, @NotNull long key, @NotNull ConnectionSettings registration) {
    try {
      long keyA = key ^ 0x71dfa6ef7a50L;
      long keyB = key ^ 0xacedc74d38dL;
      int keyHigh = (int) (keyB >>> 32);
      int keyLow = (int) (keyB << 32 >>> 32);
      String[] flags = NotificationUtil.getStrings();
      Method method;
      if (session == null) {
        Object[] reportArgs = MemberLookup.args(5);
        method = MemberLookup.method(-5185852128960149354L, key);
        try {
          method.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] args = flags;
      if (key >= 0L) {
        if (flags == null && registration == null) {
          Object[] reportArgs = MemberLookup.args(6);
          method = MemberLookup.method(-5185852128960149354L, key);
          try {
            method.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = MemberLookup.args(session, keyA);
      }
      method = MemberLookup.method(-5132130860651404341L, key);
      BridgeSettings bridge;
      try {
        bridge = (BridgeSettings) method.invoke(registration, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] checkArgs = flags;
      if (key > 0L) {
        if (flags == null && bridge == null) {
          return false;
        }
        checkArgs = MemberLookup.args(keyHigh, keyLow);
      }
      method = MemberLookup.method(-4945858739990357689L, key);
      try {
        return (Boolean) method.invoke(bridge, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  static EventRecord resolveConsent(@NotNull ConnectionSettings registration, long key) {
    try {
      long keyA = key ^ 0x3985315e0f33L;
      long keyB = key ^ 0x6d826e827945L;
      long keyC = key ^ 0x56adaefa1e11L;
      long keyD = key ^ 0x3dde3f41a777L;
      long keyE = key ^ 0x1603262fee9dL;
      long keyF = key ^ 0x3050932f771fL;
      int keyFHigh = (int) (keyF >>> 32);
      int keyFLow = (int) (keyF << 32 >>> 32);
      long keyG = key ^ 0x1eaaf536239dL;
      long keyH = key ^ 0x1a29a2fa6e20L;
      int keyHHigh = (int) (keyH >>> 32);
      int keyHLow = (int) (keyH << 32 >>> 32);
      long keyI = key ^ 0x321aa61c02d5L;
      String[] flags = NotificationUtil.getStrings();
      Object[] args;
      Method method;
      EventRecord record;

      if (flags == null && registration == null) {
        args = MemberLookup.args(7);
        method = MemberLookup.method(-4963746707577926781L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = MemberLookup.args(keyA);
      method = MemberLookup.method(-4913169207800240062L, key);
      ClientSession2 session;
      try {
        session = (ClientSession2) method.invoke(registration, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object bridgeValue = session;
      if (key >= 0L) {
        if (session == null) {
          record = (EventRecord) MemberLookup.field(-4963643615398632379L, key).get(null);
          if (record != null) {
            return record;
          }
          args = MemberLookup.args(8);
          method = MemberLookup.method(-4963746707577926781L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return record;
        }
        args = MemberLookup.args(session, keyB);
        method = MemberLookup.method(-4912830769902083874L, key);
        try {
          bridgeValue = method.invoke(registration, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      BridgeSettings bridge = (BridgeSettings) bridgeValue;

      args = flags;
      if (key >= 0L) {
        if (flags == null) {
          if (bridge == null) {
            record = (EventRecord) MemberLookup.field(-4963643615398632379L, key).get(null);
            if (record != null) {
              return record;
            }
            args = MemberLookup.args(9);
            method = MemberLookup.method(-4963746707577926781L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return record;
          }
          args = MemberLookup.args(keyC);
          method = MemberLookup.method(-5166515134053628540L, key);
          boolean blocked;
          try {
            blocked = (Boolean) method.invoke(bridge, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (blocked) {
            record = (EventRecord) MemberLookup.field(-4963540951180032786L, key).get(null);
            if (record != null) {
              return record;
            }
            args = MemberLookup.args(10);
            method = MemberLookup.method(-4963746707577926781L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return record;
          }
        }
        args = MemberLookup.args(keyD);
      }
      method = MemberLookup.method(-5138098686436496474L, key);
      CacheObject cache;
      try {
        cache = (CacheObject) method.invoke(bridge, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = flags;
      if (key >= 0L) {
        if (flags == null && cache == null) {
          record = (EventRecord) MemberLookup.field(-4963643615398632379L, key).get(null);
          if (record != null) {
            return record;
          }
          args = MemberLookup.args(11);
          method = MemberLookup.method(-4963746707577926781L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return record;
        }
        args = MemberLookup.args(keyE);
      }
      method = MemberLookup.method(-4910287247944941221L, key);
      boolean state;
      try {
        state = (Boolean) method.invoke(cache, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (key > 0L && flags == null) {
        if (state) {
          record = (EventRecord) MemberLookup.field(-4963495233025811112L, key).get(null);
          if (record != null) {
            return record;
          }
          args = MemberLookup.args(12);
          method = MemberLookup.method(-4963746707577926781L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return record;
        }
        args = MemberLookup.args(keyFHigh, keyFLow);
        method = MemberLookup.method(-4910449353520520330L, key);
        try {
          state = (Boolean) method.invoke(cache, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (key > 0L && flags == null) {
        if (state) {
          record = (EventRecord) MemberLookup.field(-4963295262595265241L, key).get(null);
          if (record != null) {
            return record;
          }
          args = MemberLookup.args(13);
          method = MemberLookup.method(-4963746707577926781L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return record;
        }
        args = MemberLookup.args(keyG);
        method = MemberLookup.method(-4910357301869223821L, key);
        try {
          state = (Boolean) method.invoke(cache, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (key > 0L && flags == null) {
        if (state) {
          record = (EventRecord) MemberLookup.field(-4963355954081376047L, key).get(null);
          if (record != null) {
            return record;
          }
          args = MemberLookup.args(14);
          method = MemberLookup.method(-4963746707577926781L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return record;
        }
        args = MemberLookup.args(keyHHigh, keyHLow);
        method = MemberLookup.method(-4910949335502608991L, key);
        try {
          state = (Boolean) method.invoke(cache, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (flags == null) {
        if (state) {
          record = (EventRecord) MemberLookup.field(-4963226592271007772L, key).get(null);
          if (record != null) {
            return record;
          }
          args = MemberLookup.args(15);
          method = MemberLookup.method(-4963746707577926781L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return record;
        }
        args = MemberLookup.args(keyI);
        method = MemberLookup.method(-4910222448296669902L, key);
        try {
          state = (Boolean) method.invoke(cache, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (state) {
        record = (EventRecord) MemberLookup.field(-4963135384924256489L, key).get(null);
        if (record != null) {
          return record;
        }
        args = MemberLookup.args(16);
        method = MemberLookup.method(-4963746707577926781L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return record;
      }

      record = (EventRecord) MemberLookup.field(-4963405984101803902L, key).get(null);
      if (key >= 0L && record == null) {
        args = MemberLookup.args(17);
        method = MemberLookup.method(-4963746707577926781L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return record;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static boolean isUnitTestMode(long key) {
    try {
      long keyA = key ^ 0x31f5f5fca9eeL;
      String[] flags = NotificationUtil.getStrings();
      Application application = ApplicationManager.getApplication();
      Object[] args = MemberLookup.emptyArgs();
      Method method = MemberLookup.method(-1788575975694180589L, key);
      boolean enabled;
      try {
        enabled = (Boolean) method.invoke(application, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        return enabled;
      }
      if (!enabled) {
        return true;
      }

      args = MemberLookup.args(keyA);
      method = MemberLookup.method(-1988675744526595971L, key);
      int count;
      try {
        count = (Integer) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return count != 0;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static boolean isTraceCollectionAllowed(@NotNull long key, @NotNull ClientSession2 session) {
    try {
      long keyA = key ^ 0x46f88c1568a1L;
      int keyHigh = (int) (keyA >>> 32);
      int keyLow = (int) (keyA << 32 >>> 32);
      long keyB = key ^ 0x29d0630e9bc0L;
      Object[] args;
      Method method;
      if (session == null) {
        args = MemberLookup.args(18);
        method = MemberLookup.method(24320447994736840L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = MemberLookup.args(keyHigh, keyLow);
      method = MemberLookup.method(285885429840461670L, key);
      Object source;
      try {
        source = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MemberLookup.args(source, session, keyB);
      method = MemberLookup.method(4439069722424401L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static boolean isConsentGranted(@Nullable SessionContext context, @NotNull ClientSession2 session, long key) {
    try {
      long keyA = key ^ 0x139c3db3ccffL;
      long keyB = key ^ 0x267e0e0251cbL;
      String[] flags = NotificationUtil.getStrings();
      Object[] args;
      Method method;
      if (flags == null && session == null) {
        args = MemberLookup.args(19);
        method = MemberLookup.method(-7235509431397537016L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = MemberLookup.args(keyA);
      method = MemberLookup.method(-7234108502477301034L, key);
      boolean enabled;
      try {
        enabled = (Boolean) method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        return enabled;
      }
      if (!enabled) {
        return false;
      }

      args = flags;
      if (key > 0L) {
        if (context == null) {
          return false;
        }
        args = MemberLookup.args(keyB);
      }
      method = MemberLookup.method(-7437091397867875696L, key);
      boolean granted;
      try {
        granted = (Boolean) method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return !granted;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Nls
  @NotNull
  static String formatTitle(@NotNull ConnectionSettings registration, int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long keyA = key ^ 0x1d0ede5ff36fL;
      long keyB = key ^ 0x1adf678c2bc5L;
      int formatKeyHigh = (int) (keyB >>> 32);
      int formatKeyLow = (int) (keyB << 32 >>> 32);
      String[] flags = NotificationUtil.getStrings();
      Object[] args;
      Method method;
      Object value = registration;
      if (flags == null) {
        if (registration == null) {
          args = MemberLookup.args(20);
          method = MemberLookup.method(5134418176402814943L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = MemberLookup.args(keyA);
        method = MemberLookup.method(5155722349335286814L, key);
        Object sessions;
        try {
          sessions = method.invoke(registration, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = MemberLookup.args(sessions);
        method = MemberLookup.method(5171041320541877314L, key);
        Object source;
        try {
          source = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = MemberLookup.args((Function<ClientSession2, String>) session -> {
          try {
            long lambdaKey = 74823431180491L;
            Object[] lambdaArgs = MemberLookup.args(session);
            Method lambdaMethod = MemberLookup.method(5978911551130545956L, lambdaKey);
            try {
              return (String) lambdaMethod.invoke(registration, lambdaArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        });
        method = MemberLookup.method(5171111830063557127L, key);
        Object mapped;
        try {
          mapped = method.invoke(source, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = MemberLookup.args((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance().getVersionName());
        method = MemberLookup.method(5134481842129692174L, key);
        try {
          value = method.invoke(mapped, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      String title = (String) value;
      int code = StringUtil.isEmptyOrSpaces(title) ? 1 : 0;
      if (flags == null && code != 0) {
        String fallback = decrypt(550625070 - (char) -1277, 550494000 + (char) -7220, (int) key);
        if (keyHigh < 0) {
          return fallback;
        }
        args = MemberLookup.args(formatKeyHigh, formatKeyLow, fallback, new Object[0]);
        method = MemberLookup.method(4967534617150524892L, key);
        try {
          fallback = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (fallback != null) {
          return fallback;
        }
        args = MemberLookup.args(21);
        method = MemberLookup.method(5134418176402814943L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return fallback;
      }

      String result;
      if (flags == null && keyLow > 0) {
        result = title;
      } else {
        if (flags == null) {
          code = title.length();
        }
        int limit = 25;
        if (keyHigh >= 0) {
          if (code > limit) {
            title = title.substring(0, 24) + decrypt(550625070 - (char) -1276, -550625070 - -(char) -1468, (int) key);
          }
          code = 550625070 - (char) -1275;
          limit = 550494000 + (char) -21551;
        }
        result = decrypt(code, limit, (int) key);
        if (keyHigh < 0) {
          return result;
        }
        if (flags != null) {
          args = MemberLookup.args(1);
          method = MemberLookup.method(5134418176402814943L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return result;
        }
        args = MemberLookup.args(formatKeyHigh, formatKeyLow, result, new Object[]{title});
        method = MemberLookup.method(4967534617150524892L, key);
        try {
          result = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (result != null) {
        return result;
      }
      args = MemberLookup.args(22);
      method = MemberLookup.method(5134418176402814943L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  public static @Unmodifiable List getProductPlugins(long key) {
    try {
      List plugins = ContainerUtil.filter(PluginManager.getPlugins(), descriptor -> {
        String[] flags = NotificationUtil.getStrings();
        if (flags == null && descriptor.isEnabled()) {
          return false;
        }
        return descriptor.getProductCode() != null;
      });
      if (key >= 0L && plugins == null) {
        Object[] args = MemberLookup.args(23);
        Method method = MemberLookup.method(-8131172562911051850L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return plugins;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void enableTraceDataCollection(long key) {
    String[] flags = NotificationUtil.getStrings();
    TraceConsentManager manager = TraceConsentManager.getInstance();
    if (key > 0L && flags == null && manager == null) {
      return;
    }
    if (manager.canCollectTraceConsent()) {
      LocalConsentOptions.INSTANCE.setTraceDataCollectionNonComPermission(true);
    }
  }

  // Builds the message for the given check index and throws it.
  private static void failWithMessage(int i) {
    long key = 15708347801302L;
    String[] flags = NotificationUtil.getStrings();
    String format;
    switch (i) {
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        format = decrypt(-1652399490 - 8983, -1652399490 - 15534, (int) key);
        break;
      default:
        format = decrypt(-1652399490 - 8986, 1652399490 + 298, (int) key);
        break;
    }

    int size = i;
    if (flags == null) {
      switch (i) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 21:
        case 22:
        case 23:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }

    Object[] args = new Object[size];
    if (flags == null) {
      switch (i) {
        default:
          args[0] = decrypt(-1652399490 - 8984, -1652399490 - 5991, (int) key);
          if (flags == null) {
            break;
          }
        case 2:
        case 4:
        case 6:
        case 7:
        case 20:
          args[0] = decrypt(-1652399490 - 8989, 1652399490 + 18773, (int) key);
          if (flags == null) {
            break;
          }
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 21:
        case 22:
        case 23:
          args[0] = decrypt(-1652399490 - 8990, -1652399490 - -41, (int) key);
          if (flags == null) {
            break;
          }
        case 18:
        case 19:
          args[0] = decrypt(-1652399490 - 8987, 1652399490 + 23102, (int) key);
          break;
      }
    }

    switch (i) {
      default:
        args[1] = decrypt(-1652399490 - 8988, 1652399490 - 3093, (int) key);
        if (flags == null) {
          break;
        }
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
        args[1] = decrypt(-1652399490 - 8961, 1652399490 - 7281, (int) key);
        if (flags == null) {
          break;
        }
      case 21:
      case 22:
        args[1] = decrypt(-1652399490 - 8962, -1652399490 - 10748, (int) key);
        if (flags == null) {
          break;
        }
      case 23:
        args[1] = decrypt(-1652399490 - 8959, 1652399490 + 18109, (int) key);
        break;
    }

    switch (i) {
      default:
        args[2] = decrypt(-1652399490 - 8960, -1652399490 - -6571, (int) key);
        if (flags == null) {
          break;
        }
      case 1:
      case 2:
        args[2] = decrypt(-1652399490 - 8965, 1652399490 + 10545, (int) key);
        if (flags == null) {
          break;
        }
      case 3:
      case 4:
        args[2] = decrypt(-1652399490 - 8966, 1652399490 + 7241, (int) key);
        if (flags == null) {
          break;
        }
      case 5:
      case 6:
        args[2] = decrypt(-1652399490 - 8963, -1652399490 - 16814, (int) key);
        if (flags == null) {
          break;
        }
      case 7:
        args[2] = decrypt(-1652399490 - 8964, -1652399490 - -1797, (int) key);
        if (flags == null) {
          break;
        }
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        if (flags == null) {
          break;
        }
      case 18:
      case 19:
        args[2] = decrypt(-1652399490 - 8969, -1652399490 - 13488, (int) key);
        if (flags == null) {
          break;
        }
      case 20:
        args[2] = decrypt(-1652399490 - 8970, -1652399490 - 7350, (int) key);
        break;
    }

    String message = String.format(format, args);
    RuntimeException exception;
    switch (i) {
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  // Decodes the table entry selected by index and key once and caches the result.
  private static String decrypt(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffa1bb) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 223; break;
        case 1: shift = 6; break;
        case 2: shift = 248; break;
        case 3: shift = 40; break;
        case 4: shift = 220; break;
        case 5: shift = 186; break;
        case 6: shift = 159; break;
        case 7: shift = 243; break;
        case 8: shift = 217; break;
        case 9: shift = 26; break;
        case 10: shift = 34; break;
        case 11: shift = 9; break;
        case 12: shift = 73; break;
        case 13: shift = 42; break;
        case 14: shift = 140; break;
        case 15: shift = 141; break;
        case 16: shift = 109; break;
        case 17: shift = 179; break;
        case 18: shift = 44; break;
        case 19: shift = 173; break;
        case 20: shift = 221; break;
        case 21: shift = 172; break;
        case 22: shift = 65; break;
        case 23: shift = 175; break;
        case 24: shift = 51; break;
        case 25: shift = 88; break;
        case 26: shift = 113; break;
        case 27: shift = 153; break;
        case 28: shift = 216; break;
        case 29: shift = 241; break;
        case 30: shift = 255; break;
        case 31: shift = 8; break;
        case 32: shift = 128; break;
        case 33: shift = 129; break;
        case 34: shift = 4; break;
        case 35: shift = 148; break;
        case 36: shift = 222; break;
        case 37: shift = 2; break;
        case 38: shift = 180; break;
        case 39: shift = 78; break;
        case 40: shift = 87; break;
        case 41: shift = 253; break;
        case 42: shift = 97; break;
        case 43: shift = 114; break;
        case 44: shift = 20; break;
        case 45: shift = 112; break;
        case 46: shift = 189; break;
        case 47: shift = 157; break;
        case 48: shift = 30; break;
        case 49: shift = 201; break;
        case 50: shift = 199; break;
        case 51: shift = 101; break;
        case 52: shift = 98; break;
        case 53: shift = 244; break;
        case 54: shift = 1; break;
        case 55: shift = 124; break;
        case 56: shift = 16; break;
        case 57: shift = 105; break;
        case 58: shift = 246; break;
        case 59: shift = 203; break;
        case 60: shift = 45; break;
        case 61: shift = 5; break;
        case 62: shift = 251; break;
        case 63: shift = 192; break;
        case 64: shift = 79; break;
        case 65: shift = 54; break;
        case 66: shift = 85; break;
        case 67: shift = 149; break;
        case 68: shift = 81; break;
        case 69: shift = 210; break;
        case 70: shift = 193; break;
        case 71: shift = 225; break;
        case 72: shift = 250; break;
        case 73: shift = 143; break;
        case 74: shift = 61; break;
        case 75: shift = 0; break;
        case 76: shift = 195; break;
        case 77: shift = 131; break;
        case 78: shift = 107; break;
        case 79: shift = 171; break;
        case 80: shift = 76; break;
        case 81: shift = 237; break;
        case 82: shift = 59; break;
        case 83: shift = 231; break;
        case 84: shift = 43; break;
        case 85: shift = 166; break;
        case 86: shift = 82; break;
        case 87: shift = 137; break;
        case 88: shift = 70; break;
        case 89: shift = 205; break;
        case 90: shift = 66; break;
        case 91: shift = 206; break;
        case 92: shift = 145; break;
        case 93: shift = 144; break;
        case 94: shift = 151; break;
        case 95: shift = 118; break;
        case 96: shift = 240; break;
        case 97: shift = 90; break;
        case 98: shift = 119; break;
        case 99: shift = 230; break;
        case 100: shift = 47; break;
        case 101: shift = 138; break;
        case 102: shift = 200; break;
        case 103: shift = 11; break;
        case 104: shift = 68; break;
        case 105: shift = 93; break;
        case 106: shift = 15; break;
        case 107: shift = 219; break;
        case 108: shift = 91; break;
        case 109: shift = 95; break;
        case 110: shift = 209; break;
        case 111: shift = 174; break;
        case 112: shift = 135; break;
        case 113: shift = 126; break;
        case 114: shift = 155; break;
        case 115: shift = 33; break;
        case 116: shift = 3; break;
        case 117: shift = 233; break;
        case 118: shift = 163; break;
        case 119: shift = 55; break;
        case 120: shift = 154; break;
        case 121: shift = 46; break;
        case 122: shift = 162; break;
        case 123: shift = 134; break;
        case 124: shift = 142; break;
        case 125: shift = 77; break;
        case 126: shift = 60; break;
        case 127: shift = 48; break;
        case 128: shift = 190; break;
        case 129: shift = 156; break;
        case 130: shift = 158; break;
        case 131: shift = 245; break;
        case 132: shift = 227; break;
        case 133: shift = 164; break;
        case 134: shift = 183; break;
        case 135: shift = 238; break;
        case 136: shift = 7; break;
        case 137: shift = 239; break;
        case 138: shift = 58; break;
        case 139: shift = 94; break;
        case 140: shift = 167; break;
        case 141: shift = 25; break;
        case 142: shift = 236; break;
        case 143: shift = 32; break;
        case 144: shift = 89; break;
        case 145: shift = 53; break;
        case 146: shift = 152; break;
        case 147: shift = 178; break;
        case 148: shift = 10; break;
        case 149: shift = 197; break;
        case 150: shift = 202; break;
        case 151: shift = 99; break;
        case 152: shift = 123; break;
        case 153: shift = 57; break;
        case 154: shift = 215; break;
        case 155: shift = 168; break;
        case 156: shift = 74; break;
        case 157: shift = 18; break;
        case 158: shift = 146; break;
        case 159: shift = 169; break;
        case 160: shift = 100; break;
        case 161: shift = 120; break;
        case 162: shift = 19; break;
        case 163: shift = 83; break;
        case 164: shift = 21; break;
        case 165: shift = 191; break;
        case 166: shift = 106; break;
        case 167: shift = 31; break;
        case 168: shift = 37; break;
        case 169: shift = 63; break;
        case 170: shift = 127; break;
        case 171: shift = 72; break;
        case 172: shift = 125; break;
        case 173: shift = 176; break;
        case 174: shift = 198; break;
        case 175: shift = 196; break;
        case 176: shift = 182; break;
        case 177: shift = 232; break;
        case 178: shift = 36; break;
        case 179: shift = 62; break;
        case 180: shift = 38; break;
        case 181: shift = 254; break;
        case 182: shift = 247; break;
        case 183: shift = 80; break;
        case 184: shift = 204; break;
        case 185: shift = 249; break;
        case 186: shift = 29; break;
        case 187: shift = 213; break;
        case 188: shift = 49; break;
        case 189: shift = 194; break;
        case 190: shift = 229; break;
        case 191: shift = 139; break;
        case 192: shift = 188; break;
        case 193: shift = 207; break;
        case 194: shift = 226; break;
        case 195: shift = 187; break;
        case 196: shift = 170; break;
        case 197: shift = 71; break;
        case 198: shift = 160; break;
        case 199: shift = 228; break;
        case 200: shift = 133; break;
        case 201: shift = 117; break;
        case 202: shift = 86; break;
        case 203: shift = 150; break;
        case 204: shift = 116; break;
        case 205: shift = 184; break;
        case 206: shift = 208; break;
        case 207: shift = 12; break;
        case 208: shift = 69; break;
        case 209: shift = 17; break;
        case 210: shift = 110; break;
        case 211: shift = 75; break;
        case 212: shift = 165; break;
        case 213: shift = 52; break;
        case 214: shift = 35; break;
        case 215: shift = 161; break;
        case 216: shift = 130; break;
        case 217: shift = 67; break;
        case 218: shift = 41; break;
        case 219: shift = 136; break;
        case 220: shift = 56; break;
        case 221: shift = 252; break;
        case 222: shift = 50; break;
        case 223: shift = 23; break;
        case 224: shift = 103; break;
        case 225: shift = 24; break;
        case 226: shift = 108; break;
        case 227: shift = 132; break;
        case 228: shift = 96; break;
        case 229: shift = 39; break;
        case 230: shift = 121; break;
        case 231: shift = 147; break;
        case 232: shift = 28; break;
        case 233: shift = 102; break;
        case 234: shift = 185; break;
        case 235: shift = 84; break;
        case 236: shift = 22; break;
        case 237: shift = 224; break;
        case 238: shift = 92; break;
        case 239: shift = 212; break;
        case 240: shift = 13; break;
        case 241: shift = 181; break;
        case 242: shift = 234; break;
        case 243: shift = 27; break;
        case 244: shift = 115; break;
        case 245: shift = 104; break;
        case 246: shift = 14; break;
        case 247: shift = 122; break;
        case 248: shift = 111; break;
        case 249: shift = 64; break;
        case 250: shift = 211; break;
        case 251: shift = 218; break;
        case 252: shift = 235; break;
        case 253: shift = 177; break;
        case 254: shift = 242; break;
        default: shift = 214; break;
      }
      int combined = seed ^ key;
      int even = (combined & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((combined & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int j = 0; j < chars.length; j++) {
        char c = chars[j];
        if (j % 2 == 0) {
          chars[j] = (char) (c ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[j]) & 0xff;
        } else {
          chars[j] = (char) (c ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[j]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
