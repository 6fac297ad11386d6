package com.intellij.ide.coroutines.stats;

import com.intellij.ide.coroutines.SessionContext;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteEventLogger {
  private static final AtomicInteger sequence;

  private final long remoteId;
  private final int version;

  private volatile PendingEvent session;
  private volatile FlagInvoker channel;

  private static SessionContext[] contexts;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Decodes the packed string table used by decrypt.
  static {
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    setContexts(null);
    char chunkLength = '*';
    int offset = -1;
    outer:
    while (true) {
      int xorKey = 84;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int pos = 0;
        do {
          int mask;
          switch (pos % 7) {
          case 0:
            mask = 30;
            break;
          case 1:
            mask = 91;
            break;
          case 2:
            mask = 52;
            break;
          case 3:
            mask = 107;
            break;
          case 4:
            mask = 116;
            break;
          case 5:
            mask = 40;
            break;
          default:
            mask = 85;
            break;
          }
          chars[pos] = (char) (chars[pos] ^ (xorKey ^ mask));
          pos++;
        } while (pos < chars.length);
        String value = new String(chars).intern();
        if (stage == 0) {
          decoded[count++] = value;
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
          } else {
            encryptedStrings = decoded;
            decryptedStrings = new String[15];
            sequence = new AtomicInteger(0);
            break outer;
          }
        } else {
          decoded[count++] = value;
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue outer;
          }
          packed = "";
          packedLength = ""
              .length();
          chunkLength = '\u000f';
          offset = -1;
        }
        xorKey = 25;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        stage = 0;
      }
    }
  }

  RemoteEventLogger() {
    try {
      long key = 36239390768139L;
      Object[] startArgs = ReflectionBridge.emptyArgs();
      Method startMethod = ReflectionBridge.findMethod(9043484816011896712L, key);
      long start;
      try {
        start = (Long) startMethod.invoke(null, startArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      remoteId = start;
      Object counter = ReflectionBridge.findField(9142444586161861227L, key).get(null);
      Object[] versionArgs = ReflectionBridge.emptyArgs();
      Method versionMethod = ReflectionBridge.findMethod(9142346256355480257L, key);
      int next;
      try {
        next = (Integer) versionMethod.invoke(counter, versionArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      version = next;
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  private static void logVarargEvent(int higher, int lower, VarargEventId eventId, List pairs) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      Object[] args = ReflectionBridge.args(tracker ^ 0x32c6eae03168L, (Runnable) () -> eventId.log(pairs));
      Method remoteLogger = ReflectionBridge.findMethod(-2376003497476046825L, tracker);
      try {
        remoteLogger.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  private @NotNull EventBuilder buildEvent(int higher, int lower) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      long actual = tracker ^ 0x459c74bef7b0L;
      try {
        EventBuilder builder = new EventBuilder();
        Object[] factoryArgs = ReflectionBridge.args(ReflectionBridge.findField(1739736880374679602L, tracker).get(null),
            Integer.valueOf(ReflectionBridge.findField(1739315609574967376L, tracker).getInt(this)), actual);
        Method addMethod = ReflectionBridge.findMethod(1740507742525586643L, tracker);
        Object withVersion;
        try {
          withVersion = addMethod.invoke(builder, factoryArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        EventField durationField = (EventField) ReflectionBridge.findField(1739694706008330921L, tracker).get(null);
        Object[] finalizeArgs = ReflectionBridge.emptyArgs();
        Method finishMethod = ReflectionBridge.findMethod(1964854629693079884L, tracker);
        long timeFinished;
        try {
          timeFinished = (Long) finishMethod.invoke(null, finalizeArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] chainArgs = ReflectionBridge.args(durationField,
            Long.valueOf(timeFinished - ReflectionBridge.findField(1739255753233455792L, tracker).getLong(this)), actual);
        Method chainMethod = ReflectionBridge.findMethod(1740507742525586643L, tracker);
        EventBuilder result;
        try {
          result = (EventBuilder) chainMethod.invoke(withVersion, chainArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (lower > 0 && result == null) {
          // report a null result
          Object[] reportArgs = ReflectionBridge.args(0);
          Method reportMethod = ReflectionBridge.findMethod(1739455400751651411L, tracker);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void flush(long noResultsFuture) {
    try {
      Object[] args = ReflectionBridge.args(noResultsFuture ^ 0x52462c73f039L);
      Method flushMethod = ReflectionBridge.findMethod(-4913799954286470960L, noResultsFuture);
      try {
        flushMethod.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logFlaggedEvent(boolean sessionMarker, int higher, boolean uiFlag, int lower, boolean start) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      long builderKey = tracker ^ 0x605262f4bba0L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = tracker ^ 0x25ce164a4c10L;
      long snapshotKey = tracker ^ 0x58af2493ffa1L;
      long logKey = tracker ^ 0x7e5b900d7c68L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-6663612551747714926L, tracker);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] markerArgs = ReflectionBridge.args(ReflectionBridge.findField(-6664267649177760210L,
          tracker).get(null), Boolean.valueOf(sessionMarker), dataKey);
      Method markerMethod = ReflectionBridge.findMethod(-6663103395911874701L, tracker);
      Object step1;
      try {
        step1 = markerMethod.invoke(base, markerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] uiArgs = ReflectionBridge.args(ReflectionBridge.findField(-6664731569001793978L,
          tracker).get(null), Boolean.valueOf(uiFlag), dataKey);
      Method uiMethod = ReflectionBridge.findMethod(-6663103395911874701L, tracker);
      Object step2;
      try {
        step2 = uiMethod.invoke(step1, uiArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] startArgs = ReflectionBridge.args(ReflectionBridge.findField(-6664692644665143850L,
          tracker).get(null), Boolean.valueOf(start), dataKey);
      Method startMethod = ReflectionBridge.findMethod(-6663103395911874701L, tracker);
      Object step3;
      try {
        step3 = startMethod.invoke(step2, startArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-6663556915651207080L, tracker);
      List snapshot;
      try {
        snapshot = (List) snapshotMethod.invoke(step3, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow,
          ReflectionBridge.findField(-6664567965822096580L, tracker).get(null), snapshot);
      Method logMethod = ReflectionBridge.findMethod(-6663477636410235970L, tracker);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logDualFlagEvent(int higher, boolean sessionMarker, boolean uiFlag, int lower) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      long builderKey = tracker ^ 0x4e9f56f3ad88L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = tracker ^ 0xb03224d5a38L;
      long snapshotKey = tracker ^ 0x76621094e989L;
      long logKey = tracker ^ 0x5096a40a6a40L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-5355279694906698054L, tracker);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] markerArgs = ReflectionBridge.args(ReflectionBridge.findField(-5352755558296011954L,
          tracker).get(null), Boolean.valueOf(sessionMarker), dataKey);
      Method markerMethod = ReflectionBridge.findMethod(-5354841466562784933L, tracker);
      Object step1;
      try {
        step1 = markerMethod.invoke(base, markerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] uiArgs = ReflectionBridge.args(ReflectionBridge.findField(-5352734423075904851L,
          tracker).get(null), Boolean.valueOf(uiFlag), dataKey);
      Method uiMethod = ReflectionBridge.findMethod(-5354841466562784933L, tracker);
      Object step2;
      try {
        step2 = uiMethod.invoke(step1, uiArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-5355232373866482064L, tracker);
      List snapshot;
      try {
        snapshot = (List) snapshotMethod.invoke(step2, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow,
          ReflectionBridge.findField(-5352647310868859970L, tracker).get(null), snapshot);
      Method logMethod = ReflectionBridge.findMethod(-5355135469555993194L, tracker);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logOpen(long name) {
    try {
      long builderKey = name ^ 0x60ff212b00b1L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long snapshotKey = name ^ 0x5802674c44b0L;
      long logKey = name ^ 0x7ef6d3d2c779L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object eventId = ReflectionBridge.findField(1768274839899923602L, name).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(1771910395068545923L, name);
      Object builder;
      try {
        builder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(1771967334624041801L, name);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(builder, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(1772046373380528303L, name);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logClose(long name) {
    try {
      long builderKey = name ^ 0x14c90dee97e2L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long snapshotKey = name ^ 0x2c344b89d3e3L;
      long logKey = name ^ 0xac0ff17502aL;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object eventId = ReflectionBridge.findField(-8081427124350351691L, name).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-8087229990570791728L, name);
      Object builder;
      try {
        builder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-8087269962926191590L, name);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(builder, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-8087085045307142148L, name);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logDetach(long handle) {
    try {
      long builderKey = handle ^ 0x25d712db3bddL;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long snapshotKey = handle ^ 0x1d2a54bc7fdcL;
      long logKey = handle ^ 0x3bdee022fc15L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object eventId = ReflectionBridge.findField(2587019701137889060L, handle).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(2592756402163400943L, handle);
      Object builder;
      try {
        builder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(2592683393257611301L, handle);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(builder, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(2592903374016717763L, handle);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logAttach(long layer) {
    try {
      long builderKey = layer ^ 0x5356e5a71226L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long snapshotKey = layer ^ 0x6baba3c05627L;
      long logKey = layer ^ 0x4d5f175ed5eeL;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object eventId = ReflectionBridge.findField(728958283490147591L, layer).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(720616295949527316L, layer);
      Object holder;
      try {
        holder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(720709319671187934L, layer);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(holder, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(720753376053267000L, layer);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void applyState(boolean withSnapshot, int higher, boolean useUiScheduler, int lower) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      Object[] factoryArgs = ReflectionBridge.args(withSnapshot, useUiScheduler, tracker ^ 0x6ccbd43dd990L, null);
      Method closureMethod = ReflectionBridge.findMethod(6237784008709987369L, tracker);
      try {
        closureMethod.invoke(this, factoryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logSetEvent(boolean sessionMarker, boolean uiFlag, @Nullable long explicitEventType, @Nullable Set quota) {
    try {
      long builderKey = explicitEventType ^ 0x5db430169738L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = explicitEventType ^ 0x182844a86088L;
      long snapshotKey = explicitEventType ^ 0x65497671d339L;
      long logKey = explicitEventType ^ 0x43bdc2ef50f0L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      String marker = Diagnostics.getMarker();
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-8134017324524213238L, explicitEventType);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] markerArgs = ReflectionBridge.args(ReflectionBridge.findField(-8137910005707438580L,
          explicitEventType).get(null), Boolean.valueOf(sessionMarker), dataKey);
      Method markerMethod = ReflectionBridge.findMethod(-8133541446656758805L, explicitEventType);
      Object step1;
      try {
        step1 = markerMethod.invoke(base, markerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] uiArgs = ReflectionBridge.args(ReflectionBridge.findField(-8137799306274358255L,
          explicitEventType).get(null), Boolean.valueOf(uiFlag), dataKey);
      Method uiMethod = ReflectionBridge.findMethod(-8133541446656758805L, explicitEventType);
      EventBuilder step2;
      try {
        step2 = (EventBuilder) uiMethod.invoke(step1, uiArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (marker != null) {
        return;
      }
      if (quota != null) {
        try {
          Object firstField = ReflectionBridge.findField(-8137761461113519555L, explicitEventType).get(null);
          Object[] firstContainsArgs = ReflectionBridge.args(ReflectionBridge.findField(-8133841693629777729L,
              explicitEventType).get(null));
          Method firstContains = ReflectionBridge.findMethod(-8343495812367726457L, explicitEventType);
          boolean hasFirst;
          try {
            hasFirst = (Boolean) firstContains.invoke(quota, firstContainsArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] firstArgs = ReflectionBridge.args(firstField, Boolean.valueOf(hasFirst), dataKey);
          Method firstAdd = ReflectionBridge.findMethod(-8133541446656758805L, explicitEventType);
          try {
            firstAdd.invoke(step2, firstArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object secondField = ReflectionBridge.findField(-8133740827899874829L, explicitEventType).get(null);
          Object[] secondContainsArgs = ReflectionBridge.args(ReflectionBridge.findField(-8134315776681689291L,
              explicitEventType).get(null));
          Method secondContains = ReflectionBridge.findMethod(-8343495812367726457L, explicitEventType);
          boolean hasSecond;
          try {
            hasSecond = (Boolean) secondContains.invoke(quota, secondContainsArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] secondArgs = ReflectionBridge.args(secondField, Boolean.valueOf(hasSecond), dataKey);
          Method secondAdd = ReflectionBridge.findMethod(-8133541446656758805L, explicitEventType);
          try {
            secondAdd.invoke(step2, secondArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object thirdField = ReflectionBridge.findField(-8133703692647421028L, explicitEventType).get(null);
          Object[] thirdContainsArgs = ReflectionBridge.args(ReflectionBridge.findField(-8134233282445762850L,
              explicitEventType).get(null));
          Method thirdContains = ReflectionBridge.findMethod(-8343495812367726457L, explicitEventType);
          boolean hasThird;
          try {
            hasThird = (Boolean) thirdContains.invoke(quota, thirdContainsArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] thirdArgs = ReflectionBridge.args(thirdField, Boolean.valueOf(hasThird), dataKey);
          Method thirdAdd = ReflectionBridge.findMethod(-8133541446656758805L, explicitEventType);
          try {
            thirdAdd.invoke(step2, thirdArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object fourthField = ReflectionBridge.findField(-8133585631597130972L, explicitEventType).get(null);
          Object[] fourthContainsArgs = ReflectionBridge.args(ReflectionBridge.findField(-8134159953605766827L,
              explicitEventType).get(null));
          Method fourthContains = ReflectionBridge.findMethod(-8343495812367726457L, explicitEventType);
          boolean hasFourth;
          try {
            hasFourth = (Boolean) fourthContains.invoke(quota, fourthContainsArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] fourthArgs = ReflectionBridge.args(fourthField, Boolean.valueOf(hasFourth), dataKey);
          Method fourthAdd = ReflectionBridge.findMethod(-8133541446656758805L, explicitEventType);
          try {
            fourthAdd.invoke(step2, fourthArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalStateException ex) {
          throw passThrough(ex);
        }
      }
      Object eventId = ReflectionBridge.findField(-8134068036640364587L, explicitEventType).get(null);
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-8133932295881945920L, explicitEventType);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step2, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-8133870901354557658L, explicitEventType);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logCountEvent(int higher, boolean sessionMarker, int lower) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      long builderKey = tracker ^ 0x1c67b9e3e61fL;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = tracker ^ 0x59fbcd5d11afL;
      long snapshotKey = tracker ^ 0x249aff84a21eL;
      long logKey = tracker ^ 0x26e4b1a21d7L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-127952893831996115L, tracker);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] markerArgs = ReflectionBridge.args(ReflectionBridge.findField(-127015771787848815L,
          tracker).get(null), Boolean.valueOf(sessionMarker), dataKey);
      Method markerMethod = ReflectionBridge.findMethod(-128182206887748916L, tracker);
      Object step1;
      try {
        step1 = markerMethod.invoke(base, markerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-128011192813453849L, tracker);
      List snapshot;
      try {
        snapshot = (List) snapshotMethod.invoke(step1, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow,
          ReflectionBridge.findField(-126768497056781697L, tracker).get(null), snapshot);
      Method logMethod = ReflectionBridge.findMethod(-127809082037535231L, tracker);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logGroupEvent(@NotNull int higher, @Nullable int lower, @NotNull EventGroup group, @Nullable EventData data) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      long builderKey = tracker ^ 0x2b1eea986425L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = tracker ^ 0x6e829e269395L;
      long snapshotKey = tracker ^ 0x13e3acff2024L;
      long logKey = tracker ^ 0x35171861a3edL;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      try {
        if (group == null) {
          // report a null argument
          Object[] reportArgs = ReflectionBridge.args(1);
          Method reportMethod = ReflectionBridge.findMethod(8937079440340926070L, tracker);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object eventId = ReflectionBridge.findField(8942615752288000272L, tracker).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(8936088323241451287L, tracker);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] groupArgs = ReflectionBridge.args(ReflectionBridge.findField(8936401130716213111L,
          tracker).get(null), group, dataKey);
      Method groupMethod = ReflectionBridge.findMethod(8935895440626653430L, tracker);
      Object step1;
      try {
        step1 = groupMethod.invoke(base, groupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] dataArgs = ReflectionBridge.args(ReflectionBridge.findField(8936811317852611194L,
          tracker).get(null), data, dataKey);
      Method dataMethod = ReflectionBridge.findMethod(8935895440626653430L, tracker);
      Object step2;
      try {
        step2 = dataMethod.invoke(step1, dataArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(8935987214243856349L, tracker);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step2, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(8936224853492431931L, tracker);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logEventGroup(@NotNull EventGroup data, long value) {
    try {
      long scope = value ^ 0x3642ba48aea3L;
      int builderHigh = (int) (scope >>> 32);
      int builderLow = (int) (scope << 32 >>> 32);
      long dataKey = value ^ 0x73decef65913L;
      long snapshotKey = value ^ 0xebffc2feaa2L;
      long logKey = value ^ 0x284b48b1696bL;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      try {
        if (data == null) {
          // report a null argument
          Object[] reportArgs = ReflectionBridge.args(2);
          Method reportMethod = ReflectionBridge.findMethod(-5295952536507288336L, value);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object eventId = ReflectionBridge.findField(-5287964834428798077L, value).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-5294753629901531759L, value);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] groupArgs = ReflectionBridge.args(ReflectionBridge.findField(-5295560091449301519L,
          value).get(null), data, dataKey);
      Method groupMethod = ReflectionBridge.findMethod(-5294912840517987728L, value);
      Object step1;
      try {
        step1 = groupMethod.invoke(base, groupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-5294794611502402213L, value);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step1, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-5294609783708567875L, value);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logGroupDataEvent(@NotNull int primary, @NotNull @Nullable EventGroup selector, @Nullable EventData handler, int secondary) {
    try {
      long tracker = (long) primary << 32 | (long) secondary << 32 >>> 32;
      long builderKey = tracker ^ 0x7f7f17d2f524L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = tracker ^ 0x3ae3636c0294L;
      long snapshotKey = tracker ^ 0x478251b5b125L;
      long logKey = tracker ^ 0x6176e52b32ecL;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      try {
        if (selector == null) {
          // report a null argument
          Object[] reportArgs = ReflectionBridge.args(3);
          Method reportMethod = ReflectionBridge.findMethod(-1366923818425307273L, tracker);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object eventId = ReflectionBridge.findField(-1361688316568980608L, tracker).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-1368521862319436266L, tracker);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] selectorArgs = ReflectionBridge.args(ReflectionBridge.findField(-1367637318722666890L,
          tracker).get(null), selector, dataKey);
      Method selectorMethod = ReflectionBridge.findMethod(-1367975057202148873L, tracker);
      Object step1;
      try {
        step1 = selectorMethod.invoke(base, selectorArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] handlerArgs = ReflectionBridge.args(ReflectionBridge.findField(-1367762869877132421L,
          tracker).get(null), handler, dataKey);
      Method handlerMethod = ReflectionBridge.findMethod(-1367975057202148873L, tracker);
      Object step2;
      try {
        step2 = handlerMethod.invoke(step1, handlerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-1368437434904908068L, tracker);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step2, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-1368375989878100678L, tracker);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logInputEvent(@Nullable int marker, @Nullable FusInputEvent inputEvent, @NotNull int from, @Nullable EventData to, @NotNull EventGroup group) {
    try {
      long actual = (long) marker << 32 | (long) from << 32 >>> 32;
      long builderKey = actual ^ 0x63c5109af08aL;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = actual ^ 0x26596424073aL;
      long snapshotKey = actual ^ 0x5b3856fdb48bL;
      long logKey = actual ^ 0x7dcce2633742L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      try {
        if (group == null) {
          // report a null argument
          Object[] reportArgs = ReflectionBridge.args(4);
          Method reportMethod = ReflectionBridge.findMethod(-1681625254957077799L, actual);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object eventId = ReflectionBridge.findField(-1678504177309760837L, actual).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-1680946399047316552L, actual);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] inputArgs = ReflectionBridge.args(ReflectionBridge.findField(-1678514549878216948L,
          actual).get(null), inputEvent, dataKey);
      Method inputMethod = ReflectionBridge.findMethod(-1680434933063545767L, actual);
      Object step1;
      try {
        step1 = inputMethod.invoke(base, inputArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] toArgs = ReflectionBridge.args(ReflectionBridge.findField(-1681348645602380075L,
          actual).get(null), to, dataKey);
      Method toMethod = ReflectionBridge.findMethod(-1680434933063545767L, actual);
      Object step2;
      try {
        step2 = toMethod.invoke(step1, toArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] groupArgs = ReflectionBridge.args(ReflectionBridge.findField(-1681195469193102376L,
          actual).get(null), group, dataKey);
      Method groupMethod = ReflectionBridge.findMethod(-1680434933063545767L, actual);
      Object step3;
      try {
        step3 = groupMethod.invoke(step2, groupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-1680887346365633678L, actual);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step3, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-1680808085848037228L, actual);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void flushPending(long noResultsFuture) {
    try {
      long flushKey = noResultsFuture ^ 0xe51973ca47eL;
      int flushHigh = (int) (flushKey >>> 32);
      int flushLow = (int) (flushKey << 32 >>> 32);
      String marker = Diagnostics.getMarker();
      PendingEvent target;
      try {
        target = (PendingEvent) ReflectionBridge.findField(-7521821107304551194L, noResultsFuture).get(this);
        if (marker == null) {
          if (target == null) {
            return;
          }
          target = (PendingEvent) ReflectionBridge.findField(-7521821107304551194L, noResultsFuture).get(this);
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object[] args = ReflectionBridge.args(flushHigh, flushLow);
      Method targetMethod = ReflectionBridge.findMethod(-7522706009883833781L, noResultsFuture);
      try {
        targetMethod.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void startEvent(@NotNull long scope, @NotNull @Nullable EventGroup event, @Nullable EventData group, @Nullable String data,
      @Nullable FusInputEvent selector) {
    try {
      long pendingKey = scope ^ 0x478f8dd550e3L;
      int pendingHigh = (int) (pendingKey >>> 32);
      int pendingLow = (int) (pendingKey << 32 >>> 32);
      long builderKey = scope ^ 0x295db484b308L;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = scope ^ 0x6cc1c03a44b8L;
      long snapshotKey = scope ^ 0x11a0f2e3f709L;
      long logKey = scope ^ 0x3754467d74c0L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Diagnostics.getMarker();
      try {
        if (event == null) {
          // report a null argument
          Object[] reportArgs = ReflectionBridge.args(5);
          Method reportMethod = ReflectionBridge.findMethod(-6112545619087496869L, scope);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      PendingEvent pending = new PendingEvent(this, pendingHigh, pendingLow, event, group, data, selector);
      ReflectionBridge.findField(-6109954496663220146L, scope).set(this, pending);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-6111843468482557894L, scope);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] groupArgs = ReflectionBridge.args(ReflectionBridge.findField(-6113376150294661801L,
          scope).get(null), group, dataKey);
      Method groupMethod = ReflectionBridge.findMethod(-6111472877292662821L, scope);
      Object step1;
      try {
        step1 = groupMethod.invoke(base, groupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] dataArgs = ReflectionBridge.args(ReflectionBridge.findField(-6109904490529586502L,
          scope).get(null), data, dataKey);
      Method dataMethod = ReflectionBridge.findMethod(-6111472877292662821L, scope);
      Object step2;
      try {
        step2 = dataMethod.invoke(step1, dataArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] selectorArgs = ReflectionBridge.args(ReflectionBridge.findField(-6109417185456593778L,
          scope).get(null), selector, dataKey);
      Method selectorMethod = ReflectionBridge.findMethod(-6111472877292662821L, scope);
      Object step3;
      try {
        step3 = selectorMethod.invoke(step2, selectorArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] eventArgs = ReflectionBridge.args(ReflectionBridge.findField(-6113219536974907302L,
          scope).get(null), event, dataKey);
      Method eventMethod = ReflectionBridge.findMethod(-6111472877292662821L, scope);
      Object step4;
      try {
        step4 = eventMethod.invoke(step3, eventArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-6111944046849873680L, scope);
      List snapshot;
      try {
        snapshot = (List) snapshotMethod.invoke(step4, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      try {
        Object[] logArgs = ReflectionBridge.args(logHigh, logLow,
            ReflectionBridge.findField(-6109700308308595286L, scope).get(null), snapshot);
        Method logMethod = ReflectionBridge.findMethod(-6111706391025407210L, scope);
        try {
          logMethod.invoke(null, logArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (scope > 0L && !SessionContext.isActive()) {
          Diagnostics.setMarker("");
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void endSession(int higher, int lower, boolean data) {
    try {
      long actual = (long) higher << 32 | (long) lower << 32 >>> 32;
      long endKey = actual ^ 0x38741be1b4bL;
      String marker = Diagnostics.getMarker();
      try {
        if (marker == null && ReflectionBridge.findField(-8149480374004632164L, actual).get(this) != null) {
          Object pending = ReflectionBridge.findField(-8149480374004632164L, actual).get(this);
          Object[] endArgs = ReflectionBridge.args(endKey, data);
          Method endMethod = ReflectionBridge.findMethod(-8150519746053731909L, actual);
          try {
            endMethod.invoke(pending, endArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      ReflectionBridge.findField(-8149480374004632164L, actual).set(this, null);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void notifyChannel(int higher, int lower) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      long value = tracker ^ 0x46158e790430L;
      String marker = Diagnostics.getMarker();
      FlagInvoker invoker;
      try {
        invoker = (FlagInvoker) ReflectionBridge.findField(7767700874193663947L, tracker).get(this);
        if (marker == null) {
          if (invoker == null) {
            return;
          }
          invoker = (FlagInvoker) ReflectionBridge.findField(7767700874193663947L, tracker).get(this);
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object[] args = ReflectionBridge.args(value);
      Method notifyMethod = ReflectionBridge.findMethod(7767589582320392545L, tracker);
      try {
        notifyMethod.invoke(invoker, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void notifyChannelState(boolean sessionMarker, long value) {
    try {
      long key = value ^ 0x3eb1110dc70eL;
      int keyHigh = (int) (key >>> 32);
      int keyLow = (int) (key << 32 >>> 32);
      String marker = Diagnostics.getMarker();
      FlagInvoker continuation;
      try {
        continuation = (FlagInvoker) ReflectionBridge.findField(-7414500161658223331L, value).get(this);
        if (marker == null) {
          if (continuation == null) {
            return;
          }
          continuation = (FlagInvoker) ReflectionBridge.findField(-7414500161658223331L, value).get(this);
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object[] args = ReflectionBridge.args(keyHigh, sessionMarker, keyLow);
      Method notifyMethod = ReflectionBridge.findMethod(-7414363547982533079L, value);
      try {
        notifyMethod.invoke(continuation, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void resetChannel(int first, int second) {
    try {
      long tracker = (long) first << 32 | (long) second << 32 >>> 32;
      long value = tracker ^ 0x760c462a4b8aL;
      String marker = Diagnostics.getMarker();
      FlagInvoker continuation;
      try {
        continuation = (FlagInvoker) ReflectionBridge.findField(-7751212756835497879L, tracker).get(this);
        if (marker == null) {
          if (continuation == null) {
            return;
          }
          continuation = (FlagInvoker) ReflectionBridge.findField(-7751212756835497879L, tracker).get(this);
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object[] args = ReflectionBridge.args(value);
      Method resetMethod = ReflectionBridge.findMethod(-7751039106454250331L, tracker);
      try {
        resetMethod.invoke(continuation, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void openChannel(long value) {
    try {
      FlagInvoker invoker = new FlagInvoker(this, value ^ 0x7ca8ffa99742L);
      Field channelField = ReflectionBridge.findField(-6534675158669248169L, value);
      channelField.set(this, invoker);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void disposeSession(int primary, boolean secondary, int tertiary) {
    try {
      long tracker = (long) primary << 32 | (long) tertiary << 32 >>> 32;
      long value = tracker ^ 0x36046d97e057L;
      String marker = Diagnostics.getMarker();
      try {
        if (marker == null && ReflectionBridge.findField(-5855461172951371078L, tracker).get(this) != null) {
          Object behavior = ReflectionBridge.findField(-5855461172951371078L, tracker).get(this);
          Object[] disposeArgs = ReflectionBridge.args(value, secondary);
          Method disposeMethod = ReflectionBridge.findMethod(-5858579275109716690L, tracker);
          try {
            disposeMethod.invoke(behavior, disposeArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      ReflectionBridge.findField(-5855461172951371078L, tracker).set(this, null);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logComplexEvent(long value, @NotNull boolean sessionMarker, @NotNull EventGroup group, @NotNull @Nullable EventRecord events,
      @Nullable ActionHandler handler) {
    try {
      long key = value ^ 0x385027db25a1L;
      int builderHigh = (int) (key >>> 32);
      int builderLow = (int) (key << 32 >>> 32);
      long dataKey = value ^ 0x7dcc5365d211L;
      long snapshotKey = value ^ 0xad61bc61a0L;
      long logKey = value ^ 0x2659d522e269L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      try {
        if (group == null) {
          // report a null argument
          Object[] reportArgs = ReflectionBridge.args(6);
          Method reportMethod = ReflectionBridge.findMethod(4432370140469067762L, value);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      try {
        if (value > 0L && events == null) {
          // report a null argument
          Object[] reportArgs = ReflectionBridge.args(7);
          Method reportMethod = ReflectionBridge.findMethod(4432370140469067762L, value);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object eventId = ReflectionBridge.findField(4431734895746331732L, value).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(4433599987331489427L, value);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] markerArgs = ReflectionBridge.args(ReflectionBridge.findField(4432276384820121647L,
          value).get(null), Boolean.valueOf(sessionMarker), dataKey);
      Method markerMethod = ReflectionBridge.findMethod(4433440623052642674L, value);
      Object step1;
      try {
        step1 = markerMethod.invoke(base, markerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] groupArgs = ReflectionBridge.args(ReflectionBridge.findField(4431658813426134771L,
          value).get(null), group, dataKey);
      Method groupMethod = ReflectionBridge.findMethod(4433440623052642674L, value);
      Object step2;
      try {
        step2 = groupMethod.invoke(step1, groupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] eventsArgs = ReflectionBridge.args(ReflectionBridge.findField(4431602717476699256L,
          value).get(null), events, dataKey);
      Method eventsMethod = ReflectionBridge.findMethod(4433440623052642674L, value);
      Object step3;
      try {
        step3 = eventsMethod.invoke(step2, eventsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] handlerArgs = ReflectionBridge.args(ReflectionBridge.findField(4431822747946670955L,
          value).get(null), handler, dataKey);
      Method handlerMethod = ReflectionBridge.findMethod(4433440623052642674L, value);
      Object step4;
      try {
        step4 = handlerMethod.invoke(step3, handlerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(4433532458803969625L, value);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step4, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(4433734900627914175L, value);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logGroupFlagEvent(boolean sessionMarker, @NotNull EventGroup group, long value) {
    try {
      long value0 = value ^ 0x7226a85d11a8L;
      int builderHigh = (int) (value0 >>> 32);
      int builderLow = (int) (value0 << 32 >>> 32);
      long dataKey = value ^ 0x37badce3e618L;
      long snapshotKey = value ^ 0x4adbee3a55a9L;
      long logKey = value ^ 0x6c2f5aa4d660L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      try {
        if (group == null) {
          // report a null argument
          Object[] reportArgs = ReflectionBridge.args(8);
          Method reportMethod = ReflectionBridge.findMethod(687849381448305659L, value);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw passThrough(ex);
      }
      Object eventId = ReflectionBridge.findField(686859530296704424L, value).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(688494133724572314L, value);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] markerArgs = ReflectionBridge.args(ReflectionBridge.findField(687873806119232550L,
          value).get(null), Boolean.valueOf(sessionMarker), dataKey);
      Method markerMethod = ReflectionBridge.findMethod(689038336208203131L, value);
      Object step1;
      try {
        step1 = markerMethod.invoke(base, markerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] groupArgs = ReflectionBridge.args(ReflectionBridge.findField(687115892239653626L,
          value).get(null), group, dataKey);
      Method groupMethod = ReflectionBridge.findMethod(689038336208203131L, value);
      Object step2;
      try {
        step2 = groupMethod.invoke(step1, groupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(688584818571250256L, value);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step2, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(688628600243194294L, value);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logRecord(long value, boolean sessionMarker, EventRecord events) {
    try {
      long key = value ^ 0x3afd5faae38bL;
      int builderHigh = (int) (key >>> 32);
      int builderLow = (int) (key << 32 >>> 32);
      long dataKey = value ^ 0x7f612b14143bL;
      long snapshotKey = value ^ 0x20019cda78aL;
      long logKey = value ^ 0x24f4ad532443L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-311508000569288519L, value);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] markerArgs = ReflectionBridge.args(ReflectionBridge.findField(-312831609520810491L,
          value).get(null), Boolean.valueOf(sessionMarker), dataKey);
      Method markerMethod = ReflectionBridge.findMethod(-311667099373723816L, value);
      Object step1;
      try {
        step1 = markerMethod.invoke(base, markerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] eventsArgs = ReflectionBridge.args(ReflectionBridge.findField(-312378278530024878L,
          value).get(null), events, dataKey);
      Method eventsMethod = ReflectionBridge.findMethod(-311667099373723816L, value);
      EventBuilder step2;
      try {
        step2 = (EventBuilder) eventsMethod.invoke(step1, eventsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object eventId = ReflectionBridge.findField(-312153389295763592L, value).get(null);
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-311574221549635469L, value);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step2, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-311372021586166891L, value);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logRecordEvent(boolean sessionMarker, EventRecord events, @Nullable int higher, @Nullable EventData data, int lower) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      long builderKey = tracker ^ 0x6279003da74dL;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long dataKey = tracker ^ 0x27e5748350fdL;
      long snapshotKey = tracker ^ 0x5a84465ae34cL;
      long logKey = tracker ^ 0x7c70f2c46085L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-4653602030618190721L, tracker);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] markerArgs = ReflectionBridge.args(ReflectionBridge.findField(-4652568289008364861L,
          tracker).get(null), Boolean.valueOf(sessionMarker), dataKey);
      Method markerMethod = ReflectionBridge.findMethod(-4653655575652967522L, tracker);
      Object step1;
      try {
        step1 = markerMethod.invoke(base, markerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] eventsArgs = ReflectionBridge.args(ReflectionBridge.findField(-4653224365012533612L,
          tracker).get(null), events, dataKey);
      Method eventsMethod = ReflectionBridge.findMethod(-4653655575652967522L, tracker);
      Object step2;
      try {
        step2 = eventsMethod.invoke(step1, eventsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] dataArgs = ReflectionBridge.args(ReflectionBridge.findField(-4652878204930989806L,
          tracker).get(null), data, dataKey);
      Method dataMethod = ReflectionBridge.findMethod(-4653655575652967522L, tracker);
      EventBuilder step3;
      try {
        step3 = (EventBuilder) dataMethod.invoke(step2, dataArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object eventId = ReflectionBridge.findField(-4652802075738337972L, tracker).get(null);
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-4653546207756796747L, tracker);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step3, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-4653467118500888749L, tracker);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logSimpleEvent(int higher, int lower) {
    try {
      long tracker = (long) higher << 32 | (long) lower << 32 >>> 32;
      long builderKey = tracker ^ 0x28c7c214bb5eL;
      int builderHigh = (int) (builderKey >>> 32);
      int builderLow = (int) (builderKey << 32 >>> 32);
      long snapshotKey = tracker ^ 0x103a8473ff5fL;
      long logKey = tracker ^ 0x36ce30ed7c96L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object eventId = ReflectionBridge.findField(-6673135401977148253L, tracker).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-6667474635185045396L, tracker);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-6667576087513194330L, tracker);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(base, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-6667338518326271168L, tracker);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logDataEvent(@Nullable long scoped, @Nullable EventData gathered) {
    try {
      long base = scoped ^ 0x72b1c8650d0dL;
      int builderHigh = (int) (base >>> 32);
      int builderLow = (int) (base << 32 >>> 32);
      long dataKey = scoped ^ 0x372dbcdbfabdL;
      long snapshotKey = scoped ^ 0x4a4c8e02490cL;
      long logKey = scoped ^ 0x6cb83a9ccac5L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object eventId = ReflectionBridge.findField(1526944704393884519L, scoped).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(1525318753618753087L, scoped);
      Object builder;
      try {
        builder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] dataArgs = ReflectionBridge.args(ReflectionBridge.findField(1526077216070749010L,
          scoped).get(null), gathered, dataKey);
      Method dataMethod = ReflectionBridge.findMethod(1525299842940203486L, scoped);
      Object step1;
      try {
        step1 = dataMethod.invoke(builder, dataArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(1525410385502574325L, scoped);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(step1, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(1525454217640383763L, scoped);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logPlain(long base) {
    try {
      long value = base ^ 0x48b31f15d04eL;
      int builderHigh = (int) (value >>> 32);
      int builderLow = (int) (value << 32 >>> 32);
      long snapshotKey = base ^ 0x704e5972944fL;
      long logKey = base ^ 0x56baedec1786L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object eventId = ReflectionBridge.findField(-4002503124876258200L, base).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-4005882247229002884L, base);
      Object builder;
      try {
        builder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-4005843381096657994L, base);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(builder, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, eventId, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-4005746785788934064L, base);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logDuration(int primary, int secondary) {
    try {
      long tracker = (long) primary << 32 | (long) secondary << 32 >>> 32;
      long value = tracker ^ 0x7e80445719c3L;
      int builderHigh = (int) (value >>> 32);
      int builderLow = (int) (value << 32 >>> 32);
      long snapshotKey = tracker ^ 0x467d02305dc2L;
      long logKey = tracker ^ 0x6089b6aede0bL;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object task = ReflectionBridge.findField(142324602192673284L, tracker).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(136525682944369393L, tracker);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(136608377271779899L, tracker);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(base, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, task, snapshot);
      Method logMethod = ReflectionBridge.findMethod(136670080634290653L, tracker);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logLongEvent(long base) {
    try {
      long value = base ^ 0x673b62053fc1L;
      int builderHigh = (int) (value >>> 32);
      int builderLow = (int) (value << 32 >>> 32);
      long snapshotKey = base ^ 0x5fc624627bc0L;
      long logKey = base ^ 0x793290fcf809L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object sourceValue = ReflectionBridge.findField(2881133534695795895L, base).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(2875285413521507571L, base);
      Object builder;
      try {
        builder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(2875351701143069753L, base);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(builder, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, sourceValue, snapshot);
      Method logMethod = ReflectionBridge.findMethod(2875430774225741791L, base);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logIdEvent(long base) {
    try {
      long key = base ^ 0x61f857cb9601L;
      int builderHigh = (int) (key >>> 32);
      int builderLow = (int) (key << 32 >>> 32);
      long snapshotKey = base ^ 0x590511acd200L;
      long logKey = base ^ 0x7ff1a53251c9L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object baseValue = ReflectionBridge.findField(-8198802344745256907L, base).get(null);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-8203563892337447629L, base);
      Object builder;
      try {
        builder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-8203504768719778311L, base);
      Object snapshot;
      try {
        snapshot = snapshotMethod.invoke(builder, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow, baseValue, snapshot);
      Method logMethod = ReflectionBridge.findMethod(-8203425679967187425L, base);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logContextEvent(long primary, EventContext contextInfo) {
    try {
      long value = primary ^ 0x734a9e83d5b0L;
      int builderHigh = (int) (value >>> 32);
      int builderLow = (int) (value << 32 >>> 32);
      long dataKey = primary ^ 0x36d6ea3d2200L;
      long snapshotKey = primary ^ 0x4bb7d8e491b1L;
      long logKey = primary ^ 0x6d436c7a1278L;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-3632710927808647550L, primary);
      Object base;
      try {
        base = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] contextArgs = ReflectionBridge.args(ReflectionBridge.findField(-3635397192648183935L,
          primary).get(null), contextInfo, dataKey);
      Method contextMethod = ReflectionBridge.findMethod(-3632164251817334429L, primary);
      Object step1;
      try {
        step1 = contextMethod.invoke(base, contextArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-3632617837711569336L, primary);
      List snapshot;
      try {
        snapshot = (List) snapshotMethod.invoke(step1, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow,
          ReflectionBridge.findField(-3635321201023943890L, primary).get(null), snapshot);
      Method logMethod = ReflectionBridge.findMethod(-3632573679626007122L, primary);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public void logDataOnly(@Nullable EventData base, long scoped) {
    try {
      long key = scoped ^ 0x38195bcefec5L;
      int builderHigh = (int) (key >>> 32);
      int builderLow = (int) (key << 32 >>> 32);
      long dataKey = scoped ^ 0x7d852f700975L;
      long snapshotKey = scoped ^ 0xe41da9bac4L;
      long logKey = scoped ^ 0x2610a937390dL;
      int logHigh = (int) (logKey >>> 32);
      int logLow = (int) (logKey << 32 >>> 32);
      Object[] buildArgs = ReflectionBridge.args(builderHigh, builderLow);
      Method buildMethod = ReflectionBridge.findMethod(-1809514682646264329L, scoped);
      Object builder;
      try {
        builder = buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] dataArgs = ReflectionBridge.args(ReflectionBridge.findField(-1808760893687908198L,
          scoped).get(null), base, dataKey);
      Method dataMethod = ReflectionBridge.findMethod(-1809674606210776554L, scoped);
      Object step1;
      try {
        step1 = dataMethod.invoke(builder, dataArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] snapshotArgs = ReflectionBridge.args(snapshotKey);
      Method snapshotMethod = ReflectionBridge.findMethod(-1809582827768289987L, scoped);
      List snapshot;
      try {
        snapshot = (List) snapshotMethod.invoke(step1, snapshotArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(logHigh, logLow,
          ReflectionBridge.findField(-1803290281265776668L, scoped).get(null), snapshot);
      Method logMethod = ReflectionBridge.findMethod(-1809380318701394213L, scoped);
      try {
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  private static void throwFormattedError(int code) {
    long key = 5179035112089L;
    String marker = Diagnostics.getMarker();
    String format;
    switch (code) {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
      format = decrypt(695457420 - 6976, 695457420 - 17237, (int) key);
      break;
    default:
      format = decrypt(695457420 - 6975, -695457420 - -8822, (int) key);
      break;
    }
    int size;
    if (marker != null) {
      size = code;
    } else {
      switch (code) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        size = 3;
        break;
      default:
        size = 2;
        break;
      }
    }
    Object[] args = new Object[size];
    if (marker == null) {
      switch (code) {
      case 1:
      case 4:
      case 5:
      case 6:
      case 8:
        args[0] = decrypt(695457420 - 6974, 695457420 - 6807, (int) key);
        break;
      case 2:
      case 3:
        args[0] = decrypt(695457420 - 6979, 695457420 + 10036, (int) key);
        break;
      case 7:
        args[0] = decrypt(695457420 - 6980, -695457420 - 8222, (int) key);
        break;
      default:
        args[0] = decrypt(695457420 - 6973, -695457420 - -16058, (int) key);
        break;
      }
    }
    switch (code) {
    default:
      args[1] = decrypt(695457420 - 6977, 695457420 - 4874, (int) key);
      if (marker == null) {
        break;
      }
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
      args[1] = decrypt(695457420 - 6978, -695457420 - 104, (int) key);
      break;
    }
    // with a marker set, each case falls through to the following ones
    switch (code) {
    default:
      if (marker == null) {
        break;
      }
    case 1:
      args[2] = decrypt(695457420 - 6983, -695457420 - -13635, (int) key);
      if (marker == null) {
        break;
      }
    case 2:
      args[2] = decrypt(695457420 - 6984, -695457420 - -2629, (int) key);
      if (marker == null) {
        break;
      }
    case 3:
      args[2] = decrypt(695457420 - 6981, 695457420 + 515, (int) key);
      if (marker == null) {
        break;
      }
    case 4:
      args[2] = decrypt(695457420 - 6982, 695457420 - 15324, (int) key);
      if (marker == null) {
        break;
      }
    case 5:
      args[2] = decrypt(695457420 - 6987, 695457420 - 19923, (int) key);
      if (marker == null) {
        break;
      }
    case 6:
    case 7:
      args[2] = decrypt(695457420 - 6988, 695457420 - 13878, (int) key);
      if (marker == null) {
        break;
      }
    case 8:
      args[2] = decrypt(695457420 - 6985, 695457420 - 17307, (int) key);
      break;
    }
    String message = String.format(format, args);
    RuntimeException error;
    switch (code) {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
      error = new IllegalArgumentException(message);
      break;
    default:
      error = new IllegalStateException(message);
      break;
    }
    throw error;
  }

  public static void setContexts(SessionContext[] values) {
    contexts = values;
  }

  public static SessionContext[] getContexts() {
    return contexts;
  }

  private static IllegalStateException passThrough(IllegalStateException ex) {
    return ex;
  }

  private static String decrypt(int first, int second, int key) {
    int index = (first ^ key ^ 0xffffe9d4) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
      case 0:
        shift = 165;
        break;
      case 1:
        shift = 133;
        break;
      case 2:
        shift = 29;
        break;
      case 3:
        shift = 220;
        break;
      case 4:
        shift = 233;
        break;
      case 5:
        shift = 80;
        break;
      case 6:
        shift = 150;
        break;
      case 7:
        shift = 249;
        break;
      case 8:
        shift = 19;
        break;
      case 9:
        shift = 17;
        break;
      case 10:
        shift = 254;
        break;
      case 11:
        shift = 79;
        break;
      case 12:
        shift = 21;
        break;
      case 13:
        shift = 243;
        break;
      case 14:
        shift = 224;
        break;
      case 15:
        shift = 180;
        break;
      case 16:
        shift = 67;
        break;
      case 17:
        shift = 53;
        break;
      case 18:
        shift = 178;
        break;
      case 19:
        shift = 187;
        break;
      case 20:
        shift = 5;
        break;
      case 21:
        shift = 143;
        break;
      case 22:
        shift = 206;
        break;
      case 23:
        shift = 107;
        break;
      case 24:
        shift = 216;
        break;
      case 25:
        shift = 138;
        break;
      case 26:
        shift = 1;
        break;
      case 27:
        shift = 171;
        break;
      case 28:
        shift = 168;
        break;
      case 29:
        shift = 30;
        break;
      case 30:
        shift = 172;
        break;
      case 31:
        shift = 129;
        break;
      case 32:
        shift = 131;
        break;
      case 33:
        shift = 118;
        break;
      case 34:
        shift = 61;
        break;
      case 35:
        shift = 65;
        break;
      case 36:
        shift = 68;
        break;
      case 37:
        shift = 69;
        break;
      case 38:
        shift = 163;
        break;
      case 39:
        shift = 28;
        break;
      case 40:
        shift = 54;
        break;
      case 41:
        shift = 52;
        break;
      case 42:
        shift = 8;
        break;
      case 43:
        shift = 183;
        break;
      case 44:
        shift = 95;
        break;
      case 45:
        shift = 11;
        break;
      case 46:
        shift = 236;
        break;
      case 47:
        shift = 13;
        break;
      case 48:
        shift = 110;
        break;
      case 49:
        shift = 222;
        break;
      case 50:
        shift = 86;
        break;
      case 51:
        shift = 151;
        break;
      case 52:
        shift = 62;
        break;
      case 53:
        shift = 194;
        break;
      case 54:
        shift = 246;
        break;
      case 55:
        shift = 25;
        break;
      case 56:
        shift = 154;
        break;
      case 57:
        shift = 227;
        break;
      case 58:
        shift = 149;
        break;
      case 59:
        shift = 184;
        break;
      case 60:
        shift = 157;
        break;
      case 61:
        shift = 108;
        break;
      case 62:
        shift = 189;
        break;
      case 63:
        shift = 223;
        break;
      case 64:
        shift = 22;
        break;
      case 65:
        shift = 37;
        break;
      case 66:
        shift = 161;
        break;
      case 67:
        shift = 109;
        break;
      case 68:
        shift = 66;
        break;
      case 69:
        shift = 166;
        break;
      case 70:
        shift = 145;
        break;
      case 71:
        shift = 27;
        break;
      case 72:
        shift = 26;
        break;
      case 73:
        shift = 60;
        break;
      case 74:
        shift = 179;
        break;
      case 75:
        shift = 88;
        break;
      case 76:
        shift = 85;
        break;
      case 77:
        shift = 199;
        break;
      case 78:
        shift = 4;
        break;
      case 79:
        shift = 101;
        break;
      case 80:
        shift = 119;
        break;
      case 81:
        shift = 238;
        break;
      case 82:
        shift = 241;
        break;
      case 83:
        shift = 140;
        break;
      case 84:
        shift = 120;
        break;
      case 85:
        shift = 59;
        break;
      case 86:
        shift = 3;
        break;
      case 87:
        shift = 116;
        break;
      case 88:
        shift = 38;
        break;
      case 89:
        shift = 188;
        break;
      case 90:
        shift = 182;
        break;
      case 91:
        shift = 242;
        break;
      case 92:
        shift = 190;
        break;
      case 93:
        shift = 34;
        break;
      case 94:
        shift = 16;
        break;
      case 95:
        shift = 99;
        break;
      case 96:
        shift = 46;
        break;
      case 97:
        shift = 202;
        break;
      case 98:
        shift = 102;
        break;
      case 99:
        shift = 132;
        break;
      case 100:
        shift = 200;
        break;
      case 101:
        shift = 12;
        break;
      case 102:
        shift = 245;
        break;
      case 103:
        shift = 78;
        break;
      case 104:
        shift = 204;
        break;
      case 105:
        shift = 230;
        break;
      case 106:
        shift = 153;
        break;
      case 107:
        shift = 44;
        break;
      case 108:
        shift = 84;
        break;
      case 109:
        shift = 10;
        break;
      case 110:
        shift = 93;
        break;
      case 111:
        shift = 58;
        break;
      case 112:
        shift = 91;
        break;
      case 113:
        shift = 33;
        break;
      case 114:
        shift = 205;
        break;
      case 115:
        shift = 113;
        break;
      case 116:
        shift = 36;
        break;
      case 117:
        shift = 244;
        break;
      case 118:
        shift = 255;
        break;
      case 119:
        shift = 155;
        break;
      case 120:
        shift = 209;
        break;
      case 121:
        shift = 0;
        break;
      case 122:
        shift = 247;
        break;
      case 123:
        shift = 31;
        break;
      case 124:
        shift = 76;
        break;
      case 125:
        shift = 141;
        break;
      case 126:
        shift = 39;
        break;
      case 127:
        shift = 162;
        break;
      case 128:
        shift = 215;
        break;
      case 129:
        shift = 164;
        break;
      case 130:
        shift = 186;
        break;
      case 131:
        shift = 203;
        break;
      case 132:
        shift = 219;
        break;
      case 133:
        shift = 211;
        break;
      case 134:
        shift = 121;
        break;
      case 135:
        shift = 167;
        break;
      case 136:
        shift = 159;
        break;
      case 137:
        shift = 158;
        break;
      case 138:
        shift = 64;
        break;
      case 139:
        shift = 20;
        break;
      case 140:
        shift = 228;
        break;
      case 141:
        shift = 195;
        break;
      case 142:
        shift = 240;
        break;
      case 143:
        shift = 175;
        break;
      case 144:
        shift = 213;
        break;
      case 145:
        shift = 156;
        break;
      case 146:
        shift = 98;
        break;
      case 147:
        shift = 210;
        break;
      case 148:
        shift = 191;
        break;
      case 149:
        shift = 174;
        break;
      case 150:
        shift = 82;
        break;
      case 151:
        shift = 208;
        break;
      case 152:
        shift = 94;
        break;
      case 153:
        shift = 117;
        break;
      case 154:
        shift = 55;
        break;
      case 155:
        shift = 106;
        break;
      case 156:
        shift = 173;
        break;
      case 157:
        shift = 6;
        break;
      case 158:
        shift = 75;
        break;
      case 159:
        shift = 239;
        break;
      case 160:
        shift = 96;
        break;
      case 161:
        shift = 146;
        break;
      case 162:
        shift = 81;
        break;
      case 163:
        shift = 35;
        break;
      case 164:
        shift = 201;
        break;
      case 165:
        shift = 43;
        break;
      case 166:
        shift = 70;
        break;
      case 167:
        shift = 73;
        break;
      case 168:
        shift = 137;
        break;
      case 169:
        shift = 142;
        break;
      case 170:
        shift = 207;
        break;
      case 171:
        shift = 237;
        break;
      case 172:
        shift = 134;
        break;
      case 173:
        shift = 48;
        break;
      case 174:
        shift = 9;
        break;
      case 175:
        shift = 177;
        break;
      case 176:
        shift = 92;
        break;
      case 177:
        shift = 115;
        break;
      case 178:
        shift = 252;
        break;
      case 179:
        shift = 32;
        break;
      case 180:
        shift = 77;
        break;
      case 181:
        shift = 152;
        break;
      case 182:
        shift = 197;
        break;
      case 183:
        shift = 124;
        break;
      case 184:
        shift = 47;
        break;
      case 185:
        shift = 89;
        break;
      case 186:
        shift = 135;
        break;
      case 187:
        shift = 248;
        break;
      case 188:
        shift = 123;
        break;
      case 189:
        shift = 83;
        break;
      case 190:
        shift = 127;
        break;
      case 191:
        shift = 176;
        break;
      case 192:
        shift = 214;
        break;
      case 193:
        shift = 87;
        break;
      case 194:
        shift = 128;
        break;
      case 195:
        shift = 170;
        break;
      case 196:
        shift = 192;
        break;
      case 197:
        shift = 218;
        break;
      case 198:
        shift = 122;
        break;
      case 199:
        shift = 56;
        break;
      case 200:
        shift = 251;
        break;
      case 201:
        shift = 41;
        break;
      case 202:
        shift = 50;
        break;
      case 203:
        shift = 114;
        break;
      case 204:
        shift = 90;
        break;
      case 205:
        shift = 235;
        break;
      case 206:
        shift = 105;
        break;
      case 207:
        shift = 71;
        break;
      case 208:
        shift = 181;
        break;
      case 209:
        shift = 63;
        break;
      case 210:
        shift = 160;
        break;
      case 211:
        shift = 57;
        break;
      case 212:
        shift = 14;
        break;
      case 213:
        shift = 24;
        break;
      case 214:
        shift = 97;
        break;
      case 215:
        shift = 72;
        break;
      case 216:
        shift = 74;
        break;
      case 217:
        shift = 23;
        break;
      case 218:
        shift = 193;
        break;
      case 219:
        shift = 232;
        break;
      case 220:
        shift = 100;
        break;
      case 221:
        shift = 231;
        break;
      case 222:
        shift = 125;
        break;
      case 223:
        shift = 49;
        break;
      case 224:
        shift = 7;
        break;
      case 225:
        shift = 112;
        break;
      case 226:
        shift = 147;
        break;
      case 227:
        shift = 15;
        break;
      case 228:
        shift = 234;
        break;
      case 229:
        shift = 198;
        break;
      case 230:
        shift = 185;
        break;
      case 231:
        shift = 212;
        break;
      case 232:
        shift = 196;
        break;
      case 233:
        shift = 45;
        break;
      case 234:
        shift = 111;
        break;
      case 235:
        shift = 103;
        break;
      case 236:
        shift = 225;
        break;
      case 237:
        shift = 18;
        break;
      case 238:
        shift = 148;
        break;
      case 239:
        shift = 217;
        break;
      case 240:
        shift = 40;
        break;
      case 241:
        shift = 226;
        break;
      case 242:
        shift = 229;
        break;
      case 243:
        shift = 253;
        break;
      case 244:
        shift = 104;
        break;
      case 245:
        shift = 169;
        break;
      case 246:
        shift = 221;
        break;
      case 247:
        shift = 126;
        break;
      case 248:
        shift = 2;
        break;
      case 249:
        shift = 136;
        break;
      case 250:
        shift = 42;
        break;
      case 251:
        shift = 51;
        break;
      case 252:
        shift = 144;
        break;
      case 253:
        shift = 250;
        break;
      case 254:
        shift = 139;
        break;
      default:
        shift = 130;
        break;
      }
      int mixed = second ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        char ch = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
