package com.intellij.ide.remote;

import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

// Member calls are resolved reflectively through com.jetbrains.codeWithMe.model.v by numeric key.
public class R extends o implements lG {
  private final Map<com.intellij.ide.api.H, V> handlers;
  private final e owner;
  private boolean initialized;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] strings = new String[22];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0012';
    int offset = -1;
    nextChunk:
    while (true) {
      int seed = 102;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int segment = -1;
      while (true) {
        int currentSegment = segment;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] target = chars;
        int chunkSeed = seed;
        int checkEnd;
        if (charCount <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            if (limit <= position) {
              String value = new String(target).intern();
              switch (currentSegment) {
                case 0:
                  strings[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encodedStrings = strings;
                  decodedStrings = new String[22];
                  break nextChunk;
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue nextChunk;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\n';
                  offset = -1;
                  break;
              }
              seed = 22;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              segment = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int mixSeed = chunkSeed;
          char[] buffer = target;
          int index = position;
          while (true) {
            char original = buffer[index];
            int mask;
            switch (position % 7) {
              case 0:
                mask = 60;
                break;
              case 1:
                mask = 77;
                break;
              case 2:
                mask = 39;
                break;
              case 3:
                mask = 123;
                break;
              case 4:
                mask = 59;
                break;
              case 5:
                mask = 28;
                break;
              default:
                mask = 59;
                break;
            }
            buffer[index] = (char) (original ^ (mixSeed ^ mask));
            position++;
            if (chunkSeed != 0) {
              checkEnd = 1;
              break;
            }
            mixSeed = chunkSeed;
            buffer = target;
            index = chunkSeed;
          }
        }
      }
    }
  }

  public R(@NotNull com.intellij.ide.l.z context, @NotNull long key, @NotNull com.intellij.ide.l.o host,
           @NotNull com.intellij.ide.l.l.p cfg, @NotNull List handlers) throws IllegalAccessException {
    super(checkArgs(key ^ 0x3161e8b5d6fbL, context, host, cfg, handlers), context, host, cfg,
        (com.intellij.ide.l.l.b) com.jetbrains.codeWithMe.model.v.c(1519674086883965962L, key).get(null));
    long requireMatchKey = key ^ 0x3ee27d4c49c3L;
    long registerKey = key ^ 0x4e1f23a09ac4L;
    long findKey = key ^ 0x15b79ded748fL;
    long attachKey = key ^ 0x79dc85b84e7dL;
    long listenerKey = key ^ 0x2e383a6a62ddL;
    long itemListenerKey = key ^ 0x2e383a6a62ddL;
    int[] flags = v.l();
    try {
      com.jetbrains.codeWithMe.model.v.c(1514016714242669713L, key).setBoolean(this, false);
      Object[] requireArgs = com.jetbrains.codeWithMe.model.v.a(handlers, requireMatchKey);
      Method requireMethod = com.jetbrains.codeWithMe.model.v.d(1514637533722652715L, key);
      try {
        requireMethod.invoke(this, requireArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] registerArgs = com.jetbrains.codeWithMe.model.v.a(registerKey, handlers);
      Method registerMethod = com.jetbrains.codeWithMe.model.v.d(1514753877388172646L, key);
      Map registered;
      try {
        registered = (Map) registerMethod.invoke(this, registerArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      this.handlers = registered;
      Object[] findArgs = com.jetbrains.codeWithMe.model.v.a(handlers, findKey, e.class);
      Method findMethod = com.jetbrains.codeWithMe.model.v.d(1514778448694986258L, key);
      Object found;
      try {
        found = findMethod.invoke(this, findArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] orElseThrowArgs = com.jetbrains.codeWithMe.model.v.a((Supplier<IllegalStateException>) () -> {
        long messageKey = 49953242893350L;
        String hostText = String.valueOf(host);
        return new IllegalStateException(decodeString(-1521722700 - 6378, -1521722700 - 18050, (int) messageKey) + hostText
            + decodeString(-1521722700 - 6380, 1521722700 + 20480, (int) messageKey));
      });
      Method orElseThrowMethod = com.jetbrains.codeWithMe.model.v.d(1514876199263957476L, key);
      Object ownerObject;
      try {
        ownerObject = orElseThrowMethod.invoke(found, orElseThrowArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      owner = (e) ownerObject;
      Object[] attachArgs = com.jetbrains.codeWithMe.model.v.a(host, attachKey, cfg);
      Method attachMethod = com.jetbrains.codeWithMe.model.v.d(1514392707382725541L, key);
      try {
        attachMethod.invoke(this, attachArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] itemListenerArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(1514458209264561143L,
          key).get(null), (Consumer<V>) item -> {
        try {
          long handleKey = 62934241122599L;
          Object[] handleArgs = com.jetbrains.codeWithMe.model.v.a(item, handleKey ^ 0x5bb64fefef2fL);
          Method handleMethod = com.jetbrains.codeWithMe.model.v.d(1999320517715985723L, handleKey);
          try {
            handleMethod.invoke(this, handleArgs);
            return;
          } catch (InvocationTargetException pending) {
            throw pending.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }, listenerKey);
      Method subscribeMethod = com.jetbrains.codeWithMe.model.v.d(1574498082651461023L, key);
      try {
        subscribeMethod.invoke(this, itemListenerArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.v.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.v.d(1641381817750089519L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(handlers, iteratorArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = com.jetbrains.codeWithMe.model.v.d();
        Method hasNextMethod = com.jetbrains.codeWithMe.model.v.d(1640577715538903755L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        Object[] nextArgs = com.jetbrains.codeWithMe.model.v.d();
        Method nextMethod = com.jetbrains.codeWithMe.model.v.d(1640675704856205627L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        V item = (V) next;
        try {
          Object[] eventListenerArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(1581986034430172170L,
              key).get(null), (Consumer<com.intellij.ide.l.k.e>) event -> {
            try {
              long eventKey = 101826961110538L;
              long callKey = eventKey ^ 0xa3ab52f2d0L;
              Object[] eventArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(8389941019750350225L,
                  eventKey).get(null), (int) (callKey >>> 32), (int) (callKey << 32 >>> 32), event);
              Method eventMethod = com.jetbrains.codeWithMe.model.v.d(8375053491357216195L, eventKey);
              try {
                eventMethod.invoke(this, eventArgs);
                return;
              } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
              }
            } catch (Throwable undeclared) {
              throw rethrow(undeclared);
            }
          }, itemListenerKey);
          Method addListenerMethod = com.jetbrains.codeWithMe.model.v.d(1582466966707781432L, key);
          try {
            addListenerMethod.invoke(item, eventListenerArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          int[] loopFlags = flags;
          if (key > 0L) {
            if (loopFlags == null) {
              return;
            }
            loopFlags = flags;
          }
          if (loopFlags != null) {
            continue;
          }
        } catch (IllegalStateException failure) {
          throw passThrough(failure);
        }
        break;
      }
      Object[] stateListenerArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(1582126074385534161L,
          key).get(null), (Consumer<com.intellij.ide.l.l.y>) state -> handlers.forEach((Consumer<V>) target -> {
        try {
          long stateKey = 112852268876303L;
          long callKey = stateKey ^ 0x3a9cb3ec86d5L;
          Object[] stateArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(30034785094605135L,
              stateKey).get(null), (int) (callKey >>> 32), (int) (callKey << 32 >>> 32), state);
          Method stateMethod = com.jetbrains.codeWithMe.model.v.d(29261998812538959L, stateKey);
          try {
            stateMethod.invoke(target, stateArgs);
            return;
          } catch (InvocationTargetException pending) {
            throw pending.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }), listenerKey);
      Method stateSubscribeMethod = com.jetbrains.codeWithMe.model.v.d(1574498082651461023L, key);
      try {
        stateSubscribeMethod.invoke(this, stateListenerArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void requireMatch(@NotNull List handlers, long key) {
    try {
      long hostKey = key ^ 0x4eb60a2b391bL;
      int[] flags = v.l();
      Object hostObject;
      hostResolved: {
        nullChecked: {
          IllegalStateException failure;
          try {
            hostObject = handlers;
            if (flags == null) {
              break hostResolved;
            }
            if (hostObject != null) {
              break nullChecked;
            }
          } catch (IllegalStateException pending) {
            try {
              throw passThrough(pending);
            } catch (IllegalStateException caught) {
              failure = caught;
              throw passThrough(failure);
            }
          }
          try {
            Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(4);
            Method reportMethod = com.jetbrains.codeWithMe.model.v.d(6685591458340428094L, key);
            try {
              reportMethod.invoke(null, reportArgs);
              break nullChecked;
            } catch (InvocationTargetException pending) {
              throw pending.getTargetException();
            }
          } catch (IllegalStateException pending) {
            failure = pending;
          }
          throw passThrough(failure);
        }
        Object[] hostArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(6641623120812423284L,
            key).get(null), hostKey);
        Method hostMethod = com.jetbrains.codeWithMe.model.v.d(6637499191662537801L, key);
        try {
          hostObject = hostMethod.invoke(this, hostArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      com.intellij.ide.l.o host = (com.intellij.ide.l.o) hostObject;
      boolean matched;
      matchDone: {
        IllegalStateException failure;
        IllegalStateException pending;
        matchFailed: {
          int[] checkFlags;
          keyCheckSkipped: {
            firstCheckDone: {
              emptyChecked: {
                IllegalStateException caught;
                try {
                  Object[] emptyArgs = com.jetbrains.codeWithMe.model.v.d();
                  Method emptyMethod = com.jetbrains.codeWithMe.model.v.d(6903660271651111920L, key);
                  try {
                    matched = (Boolean) emptyMethod.invoke(handlers, emptyArgs);
                  } catch (InvocationTargetException thrown) {
                    throw thrown.getTargetException();
                  }
                  checkFlags = flags;
                  if (key <= 0L) {
                    break keyCheckSkipped;
                  }
                  if (checkFlags == null) {
                    break firstCheckDone;
                  }
                  if (!matched) {
                    break emptyChecked;
                  }
                } catch (IllegalStateException thrown) {
                  try {
                    throw passThrough(thrown);
                  } catch (IllegalStateException raised) {
                    caught = raised;
                    throw passThrough(caught);
                  }
                }
                try {
                  String hostText = String.valueOf(host);
                  throw new IllegalStateException(decodeString(1877970960 + (char) -15446,
                      1877970960 + (char) -22797, (int) key) + hostText
                      + decodeString(1877970960 + (char) -15445, -1877970960 + -(char) -26864, (int) key));
                } catch (IllegalStateException thrown) {
                  caught = thrown;
                }
                throw passThrough(caught);
              }
              matched = ContainerUtil.exists(handlers, item -> item instanceof e);
            }
            try {
              if (key <= 0L) {
                break matchDone;
              }
              checkFlags = flags;
            } catch (IllegalStateException caught) {
              failure = caught;
              break matchFailed;
            }
          }
          bannerChecked: {
            try {
              if (checkFlags == null) {
                break matchDone;
              }
              if (matched) {
                break bannerChecked;
              }
            } catch (IllegalStateException caught) {
              failure = caught;
              break matchFailed;
            }
            try {
              String hostText = String.valueOf(host);
              throw new IllegalStateException(decodeString(1877970960 + (char) -15448, 1877970960 + (char) -11236,
                  (int) key) + hostText + decodeString(1877970960 + (char) -15447, -1877970960 + -(char) -32312, (int) key));
            } catch (IllegalStateException caught) {
              pending = caught;
              throw passThrough(pending);
            }
          }
          matched = ContainerUtil.exists(handlers, item -> item instanceof lY);
          break matchDone;
        }
        try {
          throw passThrough(failure);
        } catch (IllegalStateException caught) {
          pending = caught;
        }
        throw passThrough(pending);
      }
      try {
        if (!matched) {
          String hostText = String.valueOf(host);
          throw new IllegalStateException(decodeString(1877970960 + (char) -15442, 1877970960 + 30262, (int) key) + hostText
              + decodeString(1877970960 + (char) -15441, 1877970960 + (char) -28095, (int) key));
        }
        return;
      } catch (IllegalStateException failure) {
        throw passThrough(failure);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void attachListeners(@NotNull com.intellij.ide.l.o host, @NotNull long key, @NotNull com.intellij.ide.l.l.p cfg) {
    try {
      long resolveKey = key ^ 0x322c852b5c59L;
      long updateKey = key ^ 0x2072538edd36L;
      int updateKeyHigh = (int) (updateKey >>> 32);
      int updateKeyLow = (int) (updateKey << 32 >>> 32);
      long hostKey = key ^ 0x68ed6ea6816aL;
      long descriptionKey = key ^ 0x47ad6cefe9d7L;
      long cardKey = key ^ 0xd221136caf4L;
      int cardKeyHigh = (int) (cardKey >>> 32);
      int cardKeyLow = (int) (cardKey << 32 >>> 32);
      long itemsKey = key ^ 0x667d6443d067L;
      long itemListenerKey = key ^ 0x57e4bfd22ca0L;
      long selfListenerKey = key ^ 0x57e4bfd22ca0L;
      int[] flags = v.l();
      try {
        if (host == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(5);
          Method reportMethod = com.jetbrains.codeWithMe.model.v.d(6591503199317810816L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
      } catch (IllegalStateException failure) {
        throw passThrough(failure);
      }
      resolverSet: {
        try {
          if (key <= 0L) {
            break resolverSet;
          }
          if (cfg == null) {
            Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(6);
            Method reportMethod = com.jetbrains.codeWithMe.model.v.d(6591503199317810816L, key);
            try {
              reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          }
        } catch (IllegalStateException failure) {
          throw passThrough(failure);
        }
        Object[] resolverArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(6591324179052307850L,
            key).get(null), com.jetbrains.codeWithMe.model.v.c(6594354760305881737L, key).get(null), resolveKey,
            com.jetbrains.codeWithMe.model.v.c(6591719270268703994L, key).get(null),
            (BiFunction<A, com.intellij.ide.api.H, V>) (card, state) -> {
          try {
            long lambdaKey = 44754292803706L;
            long checkKey = lambdaKey ^ 0x427a3634689eL;
            int[] lambdaFlags = v.l();
            Object result;
            resultReady: {
              lookupNeeded: {
                IllegalStateException pending;
                try {
                  Object[] checkArgs = com.jetbrains.codeWithMe.model.v.a(checkKey);
                  Method checkMethod = com.jetbrains.codeWithMe.model.v.d(-8496622989922518315L, lambdaKey);
                  try {
                    result = checkMethod.invoke(card, checkArgs);
                  } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                  }
                  if (lambdaFlags == null) {
                    break resultReady;
                  }
                  if (result == null) {
                    break lookupNeeded;
                  }
                } catch (IllegalStateException caught) {
                  try {
                    throw passThrough(caught);
                  } catch (IllegalStateException thrown) {
                    pending = thrown;
                    throw passThrough(pending);
                  }
                }
                try {
                  return (e) com.jetbrains.codeWithMe.model.v.c(-8436058470847727053L, lambdaKey).get(this);
                } catch (IllegalStateException caught) {
                  pending = caught;
                }
                throw passThrough(pending);
              }
              Object lookup = com.jetbrains.codeWithMe.model.v.c(-8436157141173010681L, lambdaKey).get(this);
              Object[] lookupArgs = com.jetbrains.codeWithMe.model.v.a(state);
              Method lookupMethod = com.jetbrains.codeWithMe.model.v.d(-8567766006949969525L, lambdaKey);
              try {
                result = lookupMethod.invoke(lookup, lookupArgs);
              } catch (InvocationTargetException pending) {
                throw pending.getTargetException();
              }
            }
            return (V) result;
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        });
        Method resolverMethod = com.jetbrains.codeWithMe.model.v.d(6591568661455191002L, key);
        try {
          resolverMethod.invoke(this, resolverArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      Object dispatcher = com.jetbrains.codeWithMe.model.v.c(6591636581925848814L, key).get(null);
      Object handlerMap = com.jetbrains.codeWithMe.model.v.c(6591839662165995153L, key).get(this);
      Object[] keySetArgs = com.jetbrains.codeWithMe.model.v.d();
      Method keySetMethod = com.jetbrains.codeWithMe.model.v.d(6359211273212676712L, key);
      Set keys;
      try {
        keys = (Set) keySetMethod.invoke(handlerMap, keySetArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] updateArgs = com.jetbrains.codeWithMe.model.v.a(dispatcher, updateKeyHigh, updateKeyLow, new ArrayList(keys));
      Method updateMethod = com.jetbrains.codeWithMe.model.v.d(6619176646226330149L, key);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] secondUpdateArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(6591719270268703994L,
          key).get(null), updateKeyHigh, updateKeyLow, com.jetbrains.codeWithMe.model.v.c(6370980551267122006L, key).get(null));
      Method secondUpdateMethod = com.jetbrains.codeWithMe.model.v.d(6619176646226330149L, key);
      try {
        secondUpdateMethod.invoke(this, secondUpdateArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] hostArgs = com.jetbrains.codeWithMe.model.v.a(hostKey);
      Method hostMethod = com.jetbrains.codeWithMe.model.v.d(6625608763871279543L, key);
      com.intellij.ide.l.o currentHost;
      try {
        currentHost = (com.intellij.ide.l.o) hostMethod.invoke(cfg, hostArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      if (host == currentHost) {
        Object[] descriptionArgs = com.jetbrains.codeWithMe.model.v.a(descriptionKey);
        Method descriptionMethod = com.jetbrains.codeWithMe.model.v.d(6614766758188984993L, key);
        String description;
        try {
          description = (String) descriptionMethod.invoke(cfg, descriptionArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        Object itemsObject;
        itemsResolved: {
          try {
            itemsObject = description;
            if (key <= 0L) {
              break itemsResolved;
            }
            if (itemsObject != null) {
              Object[] cardArgs = com.jetbrains.codeWithMe.model.v.a(cardKeyHigh, cardKeyLow,
                  com.jetbrains.codeWithMe.model.v.c(6586434932875321650L, key).get(null), description, new u[0]);
              Method cardMethod = com.jetbrains.codeWithMe.model.v.d(6601126731429769133L, key);
              try {
                cardMethod.invoke(this, cardArgs);
              } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
              }
            }
          } catch (IllegalStateException failure) {
            throw passThrough(failure);
          }
          Object[] itemsArgs = com.jetbrains.codeWithMe.model.v.a(itemsKey);
          Method itemsMethod = com.jetbrains.codeWithMe.model.v.d(6591763957219818690L, key);
          try {
            itemsObject = itemsMethod.invoke(this, itemsArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
        Object[] iteratorArgs = com.jetbrains.codeWithMe.model.v.d();
        Method iteratorMethod = com.jetbrains.codeWithMe.model.v.d(6393464186063495506L, key);
        Iterator iterator;
        try {
          iterator = (Iterator) iteratorMethod.invoke(itemsObject, iteratorArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        do {
          Object[] hasNextArgs = com.jetbrains.codeWithMe.model.v.d();
          Method hasNextMethod = com.jetbrains.codeWithMe.model.v.d(6393415345275014326L, key);
          boolean hasNext;
          try {
            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          if (!hasNext) {
            return;
          }
          Object[] nextArgs = com.jetbrains.codeWithMe.model.v.d();
          Method nextMethod = com.jetbrains.codeWithMe.model.v.d(6393317071751026502L, key);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          V item = (V) next;
          Object[] itemListenerArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(6586434932875321650L,
              key).get(null), (Consumer<lp>) entry -> {
            try {
              long entryKey = 98408027389257L;
              long callKey = entryKey ^ 0x5bfa3097993L;
              Object[] entryArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-17290502193396329L,
                  entryKey).get(null), (int) (callKey >>> 32), (int) (callKey << 32 >>> 32), entry);
              Method entryMethod = com.jetbrains.codeWithMe.model.v.d(-62546264066730231L, entryKey);
              try {
                entryMethod.invoke(item, entryArgs);
                return;
              } catch (InvocationTargetException pending) {
                throw pending.getTargetException();
              }
            } catch (Throwable undeclared) {
              throw rethrow(undeclared);
            }
          }, itemListenerKey);
          Method listenMethod = com.jetbrains.codeWithMe.model.v.d(6603618966969588706L, key);
          try {
            listenMethod.invoke(this, itemListenerArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          Object[] selfListenerArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(6586434932875321650L,
              key).get(null), (Consumer<lp>) entry -> {
            try {
              long entryKey = 127960897923247L;
              long callKey = entryKey ^ 0x285ef3572c75L;
              Object[] entryArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-6186609429768040335L,
                  entryKey).get(null), (int) (callKey >>> 32), (int) (callKey << 32 >>> 32), entry);
              Method entryMethod = com.jetbrains.codeWithMe.model.v.d(-6152196116235930778L, entryKey);
              try {
                entryMethod.invoke(this, entryArgs);
                return;
              } catch (InvocationTargetException pending) {
                throw pending.getTargetException();
              }
            } catch (Throwable undeclared) {
              throw rethrow(undeclared);
            }
          }, selfListenerKey);
          Method itemListenMethod = com.jetbrains.codeWithMe.model.v.d(6596494236455039301L, key);
          try {
            itemListenMethod.invoke(item, selfListenerArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        } while (flags != null);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  private List snapshotItems(long key) {
    try {
      Object items = com.jetbrains.codeWithMe.model.v.c(-8422420413438492938L, key).get(this);
      Object[] sizeArgs = com.jetbrains.codeWithMe.model.v.d();
      Method sizeMethod = com.jetbrains.codeWithMe.model.v.d(-8623686520966246946L, key);
      int size;
      try {
        size = (Integer) sizeMethod.invoke(items, sizeArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      ArrayList snapshot = new ArrayList<>(size + 1);
      try {
        Object[] addGroupsArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-8422809921735869502L,
            key).get(this));
        Method addGroupsMethod = com.jetbrains.codeWithMe.model.v.d(-8382686380536279406L, key);
        try {
          addGroupsMethod.invoke(snapshot, addGroupsArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        Object currentItems = com.jetbrains.codeWithMe.model.v.c(-8422420413438492938L, key).get(this);
        Object[] viewArgs = com.jetbrains.codeWithMe.model.v.d();
        Method viewMethod = com.jetbrains.codeWithMe.model.v.d(-8587000763527164908L, key);
        Object view;
        try {
          view = viewMethod.invoke(currentItems, viewArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        Object[] addAllArgs = com.jetbrains.codeWithMe.model.v.a(view);
        Method addAllMethod = com.jetbrains.codeWithMe.model.v.d(-8422684456082770800L, key);
        try {
          addAllMethod.invoke(snapshot, addAllArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        if (key > 0L && snapshot == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(7);
          Method reportMethod = com.jetbrains.codeWithMe.model.v.d(-8422048778853052697L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
        return snapshot;
      } catch (IllegalStateException failure) {
        throw passThrough(failure);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static long checkArgs(long superKey, Object context, Object host, Object cfg, Object handlers) {
    if (context == null) {
      throwFormatted(0);
    }
    if (host == null) {
      throwFormatted(1);
    }
    if (cfg == null) {
      throwFormatted(2);
    }
    if (handlers == null) {
      throwFormatted(3);
    }
    return superKey;
  }

  @Override
  public void w(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long hostKey = key ^ 0x1ffa2d158d3fL;
      long layoutKey = key ^ 0x36008c446eacL;
      int layoutKeyHigh = (int) (layoutKey >>> 32);
      int layoutKeyLow = (int) (layoutKey << 32 >>> 32);
      int[] flags = v.l();
      Object[] hostArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-1724992705723560880L,
          key).get(null), hostKey);
      Method hostMethod = com.jetbrains.codeWithMe.model.v.d(-1713211648455321491L, key);
      Object hostObject;
      try {
        hostObject = hostMethod.invoke(this, hostArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      com.intellij.ide.l.o host = (com.intellij.ide.l.o) hostObject;
      int[] checkFlags = flags;
      hostPresent: {
        IllegalStateException failure;
        try {
          if (checkFlags == null) {
            return;
          }
          if (host != null) {
            break hostPresent;
          }
        } catch (IllegalStateException pending) {
          try {
            throw passThrough(pending);
          } catch (IllegalStateException caught) {
            failure = caught;
            throw passThrough(failure);
          }
        }
        try {
          return;
        } catch (IllegalStateException pending) {
          failure = pending;
        }
        throw passThrough(failure);
      }
      Object dispatcher = com.jetbrains.codeWithMe.model.v.c(-1722120233642458861L, key).get(null);
      Object[] itemsArgs = com.jetbrains.codeWithMe.model.v.a(host);
      Method itemsMethod = com.jetbrains.codeWithMe.model.v.d(-1665878826402215848L, key);
      Object items;
      try {
        items = itemsMethod.invoke(this, itemsArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] layoutArgs = com.jetbrains.codeWithMe.model.v.a(dispatcher, layoutKeyHigh, layoutKeyLow, items);
      Method layoutMethod = com.jetbrains.codeWithMe.model.v.d(-1709647792178499137L, key);
      try {
        layoutMethod.invoke(this, layoutArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void handleItem(V item, long key) {
    try {
      long findKey = key ^ 0x174e2f229141L;
      long allChangesKey = key ^ 0x31a55cf73f01L;
      long enabledKey = key ^ 0x76d104903812L;
      long childrenKey = key ^ 0x845577416ecL;
      long selectKey = key ^ 0x16df0fe076f2L;
      int[] flags = v.l();
      V candidate;
      entryResolved: {
        boolean condition;
        typeChecked: {
          try {
            condition = com.jetbrains.codeWithMe.model.v.c(-820858872796947192L, key).getBoolean(this);
            if (flags == null) {
              break typeChecked;
            }
            if (condition) {
              return;
            }
          } catch (IllegalStateException failure) {
            throw passThrough(failure);
          }
          try {
            candidate = item;
            if (flags == null) {
              break entryResolved;
            }
            condition = candidate instanceof lY;
          } catch (IllegalStateException failure) {
            throw passThrough(failure);
          }
        }
        if (!condition) {
          return;
        }
        candidate = item;
      }
      lY entry = (lY) candidate;
      Object actionObject;
      actionResolved: {
        IllegalStateException failure;
        IllegalStateException pending;
        checkFailed: {
          try {
            Object[] findArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-829404540308194179L,
                key).get(null), findKey);
            Method findMethod = com.jetbrains.codeWithMe.model.v.d(-834021430623578972L, key);
            Object found;
            try {
              found = findMethod.invoke(item, findArgs);
            } catch (InvocationTargetException caught) {
              throw caught.getTargetException();
            }
            if (found != (T) com.jetbrains.codeWithMe.model.v.c(-830490286042334173L, key).get(null)) {
              return;
            }
            actionObject = entry;
            if (flags == null) {
              break actionResolved;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException thrown) {
              failure = thrown;
              break checkFailed;
            }
          }
          try {
            try {
              Object[] allChangesArgs = com.jetbrains.codeWithMe.model.v.a(allChangesKey, actionObject);
              Method allChangesMethod = com.jetbrains.codeWithMe.model.v.d(-819907640267640894L, key);
              boolean changesMade;
              try {
                changesMade = (Boolean) allChangesMethod.invoke(null, allChangesArgs);
              } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
              }
              if (!changesMade) {
                return;
              }
            } catch (IllegalStateException caught) {
              failure = caught;
              break checkFailed;
            }
            Object[] actionArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-829446337248937495L,
                key).get(null), findKey);
            Method actionMethod = com.jetbrains.codeWithMe.model.v.d(-834021430623578972L, key);
            try {
              actionObject = actionMethod.invoke(item, actionArgs);
              break actionResolved;
            } catch (InvocationTargetException caught) {
              throw caught.getTargetException();
            }
          } catch (IllegalStateException caught) {
            pending = caught;
            throw passThrough(pending);
          }
        }
        try {
          throw passThrough(failure);
        } catch (IllegalStateException caught) {
          pending = caught;
        }
        throw passThrough(pending);
      }
      A action = (A) actionObject;
      IllegalStateException failure;
      selectable: {
        InvocationTargetException invocationFailure;
        invokeFailed: {
          Object value;
          valueReady: {
            IllegalStateException caught;
            IllegalStateException thrown;
            checkFailed: {
              int[] checkFlags;
              keyCheckSkipped: {
                childrenLoaded: {
                  IllegalStateException raised;
                  try {
                    value = action;
                    checkFlags = flags;
                    if (key <= 0L) {
                      break keyCheckSkipped;
                    }
                    if (checkFlags == null) {
                      break childrenLoaded;
                    }
                    Object[] enabledArgs = com.jetbrains.codeWithMe.model.v.a(enabledKey);
                    Method enabledMethod = com.jetbrains.codeWithMe.model.v.d(-830362387327405677L, key);
                    boolean enabled;
                    try {
                      enabled = (Boolean) enabledMethod.invoke(value, enabledArgs);
                    } catch (InvocationTargetException error) {
                      throw error.getTargetException();
                    }
                    if (enabled) {
                      return;
                    }
                  } catch (IllegalStateException error) {
                    try {
                      throw passThrough(error);
                    } catch (IllegalStateException problem) {
                      raised = problem;
                      throw passThrough(raised);
                    }
                  }
                  try {
                    Object[] childrenArgs = com.jetbrains.codeWithMe.model.v.a(childrenKey);
                    Method childrenMethod = com.jetbrains.codeWithMe.model.v.d(-835518511244622681L, key);
                    try {
                      value = childrenMethod.invoke(action, childrenArgs);
                      break childrenLoaded;
                    } catch (InvocationTargetException error) {
                      throw error.getTargetException();
                    }
                  } catch (IllegalStateException error) {
                    raised = error;
                  }
                  throw passThrough(raised);
                }
                try {
                  if (key < 0L) {
                    break valueReady;
                  }
                  checkFlags = flags;
                } catch (IllegalStateException raised) {
                  caught = raised;
                  break checkFailed;
                }
              }
              childrenReloaded: {
                try {
                  if (checkFlags == null) {
                    break childrenReloaded;
                  }
                  if (value == null) {
                    break selectable;
                  }
                } catch (IllegalStateException raised) {
                  caught = raised;
                  break checkFailed;
                }
                try {
                  Object[] childrenArgs = com.jetbrains.codeWithMe.model.v.a(childrenKey);
                  Method childrenMethod = com.jetbrains.codeWithMe.model.v.d(-835518511244622681L, key);
                  try {
                    value = childrenMethod.invoke(action, childrenArgs);
                  } catch (InvocationTargetException raised) {
                    throw raised.getTargetException();
                  }
                } catch (IllegalStateException raised) {
                  thrown = raised;
                  throw passThrough(thrown);
                }
              }
              try {
                List children = (List) value;
                Object[] listCheckArgs = com.jetbrains.codeWithMe.model.v.d();
                Method listCheckMethod = com.jetbrains.codeWithMe.model.v.d(-606609873434285142L, key);
                try {
                  value = listCheckMethod.invoke(children, listCheckArgs);
                  break valueReady;
                } catch (InvocationTargetException raised) {
                  invocationFailure = raised;
                  break invokeFailed;
                }
              } catch (IllegalStateException raised) {
                failure = raised;
                throw passThrough(failure);
              }
            }
            try {
              throw passThrough(caught);
            } catch (IllegalStateException raised) {
              thrown = raised;
            }
            throw passThrough(thrown);
          }
          try {
            boolean listCheck = (Boolean) value;
            if (listCheck) {
              break selectable;
            }
            return;
          } catch (IllegalStateException caught) {
            failure = caught;
            throw passThrough(failure);
          }
        }
        try {
          throw invocationFailure.getTargetException();
        } catch (IllegalStateException caught) {
          failure = caught;
          throw passThrough(failure);
        }
      }
      try {
        Object[] selectArgs = com.jetbrains.codeWithMe.model.v.a(selectKey);
        Method selectMethod = com.jetbrains.codeWithMe.model.v.d(-825011890819906572L, key);
        try {
          selectMethod.invoke(entry, selectArgs);
        } catch (InvocationTargetException pending) {
          throw pending.getTargetException();
        }
        com.jetbrains.codeWithMe.model.v.c(-820858872796947192L, key).setBoolean(this, true);
        return;
      } catch (IllegalStateException pending) {
        failure = pending;
      }
      throw passThrough(failure);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static boolean allChangesMade(@NotNull long key, @NotNull p card) {
    try {
      long actionKey = key ^ 0x26eb73d5ae40L;
      long enabledKey = key ^ 0x477458670713L;
      long kindKey = key ^ 0x39e00b8329edL;
      int[] flags = v.l();
      Object actionObject;
      actionResolved: {
        nullChecked: {
          IllegalStateException failure;
          try {
            actionObject = card;
            if (flags == null) {
              break actionResolved;
            }
            if (actionObject != null) {
              break nullChecked;
            }
          } catch (IllegalStateException pending) {
            try {
              throw passThrough(pending);
            } catch (IllegalStateException caught) {
              failure = caught;
              throw passThrough(failure);
            }
          }
          try {
            Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(8);
            Method reportMethod = com.jetbrains.codeWithMe.model.v.d(-3774977052705632667L, key);
            try {
              reportMethod.invoke(null, reportArgs);
              break nullChecked;
            } catch (InvocationTargetException pending) {
              throw pending.getTargetException();
            }
          } catch (IllegalStateException pending) {
            failure = pending;
          }
          throw passThrough(failure);
        }
        Object[] actionArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-3786217409460976810L,
            key).get(null), actionKey);
        Method actionMethod = com.jetbrains.codeWithMe.model.v.d(-3788155897488249947L, key);
        try {
          actionObject = actionMethod.invoke(card, actionArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      A action = (A) actionObject;
      IllegalStateException failure;
      IllegalStateException pending;
      compared: {
        Object value;
        Object marker;
        keyCheckSkipped: {
          try {
            value = action;
            marker = flags;
            if (key < 0L) {
              break keyCheckSkipped;
            }
            if (marker != null) {
              if (value == null) {
                return false;
              }
              value = action;
            }
          } catch (IllegalStateException caught) {
            throw passThrough(caught);
          }
          try {
            marker = flags;
          } catch (IllegalStateException caught) {
            failure = caught;
            break compared;
          }
        }
        IllegalStateException caught;
        kindLoaded: {
          kindRequested: {
            try {
              if (key <= 0L) {
                break kindLoaded;
              }
              if (marker == null) {
                break kindRequested;
              }
              Object[] enabledArgs = com.jetbrains.codeWithMe.model.v.a(enabledKey);
              Method enabledMethod = com.jetbrains.codeWithMe.model.v.d(-3785059519869612398L, key);
              boolean enabled;
              try {
                enabled = (Boolean) enabledMethod.invoke(value, enabledArgs);
              } catch (InvocationTargetException thrown) {
                throw thrown.getTargetException();
              }
              if (enabled) {
                return false;
              }
            } catch (IllegalStateException thrown) {
              failure = thrown;
              break compared;
            }
            try {
              Object[] kindArgs = com.jetbrains.codeWithMe.model.v.a(kindKey);
              Method kindMethod = com.jetbrains.codeWithMe.model.v.d(-3790177168110683226L, key);
              try {
                value = kindMethod.invoke(action, kindArgs);
              } catch (InvocationTargetException thrown) {
                throw thrown.getTargetException();
              }
            } catch (IllegalStateException thrown) {
              pending = thrown;
              throw passThrough(pending);
            }
          }
          try {
            marker = com.jetbrains.codeWithMe.model.v.c(-3797237587929146435L, key).get(null);
          } catch (IllegalStateException thrown) {
            caught = thrown;
            throw passThrough(caught);
          }
        }
        try {
          if (value == (com.intellij.ide.coroutines.N.G) marker) {
            return true;
          }
          return false;
        } catch (IllegalStateException thrown) {
          caught = thrown;
        }
        throw passThrough(caught);
      }
      try {
        throw passThrough(failure);
      } catch (IllegalStateException caught) {
        pending = caught;
      }
      throw passThrough(pending);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private Map registerItems(@NotNull long key, @NotNull List handlers) {
    try {
      long findKey = key ^ 0x5ba8be4dee4bL;
      try {
        if (handlers == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(9);
          Method reportMethod = com.jetbrains.codeWithMe.model.v.d(-8088307704131974599L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
      } catch (IllegalStateException failure) {
        throw passThrough(failure);
      }
      LinkedHashMap items = new LinkedHashMap<>();
      Object[] providerArgs = com.jetbrains.codeWithMe.model.v.a(handlers, findKey, lN.class);
      Method providerMethod = com.jetbrains.codeWithMe.model.v.d(-8087940575107392298L, key);
      Object firstProvider;
      try {
        firstProvider = providerMethod.invoke(this, providerArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] providerConsumerArgs = com.jetbrains.codeWithMe.model.v.a((Consumer<V>) item -> {
        try {
          long putKey = 111756058016006L;
          Object[] putArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-5147546742073424095L,
              putKey).get(null), item);
          Method putMethod = com.jetbrains.codeWithMe.model.v.d(-5165410630661721110L, putKey);
          try {
            putMethod.invoke(items, putArgs);
            return;
          } catch (InvocationTargetException pending) {
            throw pending.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      });
      Method providerIfPresentMethod = com.jetbrains.codeWithMe.model.v.d(-8141673014216187734L, key);
      try {
        providerIfPresentMethod.invoke(firstProvider, providerConsumerArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] entryArgs = com.jetbrains.codeWithMe.model.v.a(handlers, findKey, lY.class);
      Method entryMethod = com.jetbrains.codeWithMe.model.v.d(-8087940575107392298L, key);
      Object firstEntry;
      try {
        firstEntry = entryMethod.invoke(this, entryArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] entryConsumerArgs = com.jetbrains.codeWithMe.model.v.a((Consumer<V>) item -> {
        try {
          long putKey = 44975205392004L;
          Object[] putArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(2234367763232767038L,
              putKey).get(null), item);
          Method putMethod = com.jetbrains.codeWithMe.model.v.d(2293048153586668648L, putKey);
          try {
            putMethod.invoke(items, putArgs);
            return;
          } catch (InvocationTargetException pending) {
            throw pending.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      });
      Method entryIfPresentMethod = com.jetbrains.codeWithMe.model.v.d(-8141673014216187734L, key);
      try {
        entryIfPresentMethod.invoke(firstEntry, entryConsumerArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] cardArgs = com.jetbrains.codeWithMe.model.v.a(handlers, findKey, C.class);
      Method cardMethod = com.jetbrains.codeWithMe.model.v.d(-8087940575107392298L, key);
      Object firstCard;
      try {
        firstCard = cardMethod.invoke(this, cardArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] cardConsumerArgs = com.jetbrains.codeWithMe.model.v.a((Consumer<V>) item -> {
        try {
          long putKey = 138512963350443L;
          Object[] putArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(3343113760147537797L,
              putKey).get(null), item);
          Method putMethod = com.jetbrains.codeWithMe.model.v.d(3386106827282851143L, putKey);
          try {
            putMethod.invoke(items, putArgs);
            return;
          } catch (InvocationTargetException pending) {
            throw pending.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      });
      Method cardIfPresentMethod = com.jetbrains.codeWithMe.model.v.d(-8141673014216187734L, key);
      try {
        cardIfPresentMethod.invoke(firstCard, cardConsumerArgs);
        return items;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private Optional findFirstOfType(List items, long key, Class type) {
    try {
      Object[] wrapArgs = com.jetbrains.codeWithMe.model.v.a((V) ContainerUtil.find(items,
          item -> type.isAssignableFrom(item.getClass())));
      Method wrapMethod = com.jetbrains.codeWithMe.model.v.d(7010168084925108936L, key);
      try {
        return (Optional) wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds the message for the given check code and throws it.
  private static void throwFormatted(int code) {
    long key = 107226586877827L;
    int[] flags = v.l();
    String format;
    formatChosen: {
      try {
        switch (code) {
          case 7:
            break;
          default:
            format = decodeString(-1566679710 - -(char) -23286, 1566679710 - (char) -8241, (int) key);
            break formatChosen;
        }
      } catch (IllegalStateException failure) {
        throw passThrough(failure);
      }
      format = decodeString(-1566679710 - -(char) -23295, -1566548640 + -(char) -2349, (int) key);
    }
    int argCount;
    countChosen: {
      IllegalStateException failure;
      try {
        argCount = code;
        if (flags == null) {
          break countChosen;
        }
        switch (argCount) {
          case 7:
            argCount = 2;
            break countChosen;
          default:
            break;
        }
      } catch (IllegalStateException pending) {
        try {
          throw passThrough(pending);
        } catch (IllegalStateException caught) {
          failure = caught;
          throw passThrough(failure);
        }
      }
      try {
        argCount = 3;
        break countChosen;
      } catch (IllegalStateException pending) {
        failure = pending;
      }
      throw passThrough(failure);
    }
    Object[] formatArgs;
    firstArgSet: {
      IllegalStateException failure;
      firstCaseEight: {
        IllegalStateException pending;
        firstCaseSevenFailed: {
          firstCaseSeven: {
            IllegalStateException caught;
            firstCaseThreeFourOrNineFailed: {
              firstCaseThreeFourOrNine: {
                IllegalStateException thrown;
                firstCaseTwoOrSixFailed: {
                  firstCaseTwoOrSix: {
                    IllegalStateException raised;
                    firstCaseOneOrFiveFailed: {
                      firstCaseOneOrFive: {
                        IllegalStateException error;
                        firstDefaultFailed: {
                          try {
                            formatArgs = new Object[argCount];
                            if (flags == null) {
                              break firstArgSet;
                            }
                            switch (code) {
                              case 1:
                              case 5:
                                break firstCaseOneOrFive;
                              case 2:
                              case 6:
                                break firstCaseTwoOrSix;
                              case 3:
                              case 4:
                              case 9:
                                break firstCaseThreeFourOrNine;
                              case 7:
                                break firstCaseSeven;
                              case 8:
                                break firstCaseEight;
                              default:
                                break;
                            }
                          } catch (IllegalStateException problem) {
                            try {
                              throw passThrough(problem);
                            } catch (IllegalStateException fault) {
                              error = fault;
                              break firstDefaultFailed;
                            }
                          }
                          try {
                            try {
                              formatArgs[0] = decodeString(-1566679710 - -(char) -23296,
                                  -1566548640 + -(char) -618, (int) key);
                              if (flags == null) {
                                break firstCaseOneOrFive;
                              }
                              break firstArgSet;
                            } catch (IllegalStateException problem) {
                              error = problem;
                            }
                          } catch (IllegalStateException problem) {
                            raised = problem;
                            break firstCaseOneOrFiveFailed;
                          }
                        }
                        try {
                          throw passThrough(error);
                        } catch (IllegalStateException problem) {
                          raised = problem;
                          break firstCaseOneOrFiveFailed;
                        }
                      }
                      try {
                        try {
                          formatArgs[0] = decodeString(-1566679710 - -(char) -23297, 1566548640 + (char) -6351,
                              (int) key);
                          if (flags == null) {
                            break firstCaseTwoOrSix;
                          }
                          break firstArgSet;
                        } catch (IllegalStateException error) {
                          raised = error;
                        }
                      } catch (IllegalStateException error) {
                        thrown = error;
                        break firstCaseTwoOrSixFailed;
                      }
                    }
                    try {
                      throw passThrough(raised);
                    } catch (IllegalStateException error) {
                      thrown = error;
                      break firstCaseTwoOrSixFailed;
                    }
                  }
                  try {
                    try {
                      formatArgs[0] = decodeString(-1566679710 - -(char) -23298, -1566679710 - -(char) -23702,
                          (int) key);
                      if (flags == null) {
                        break firstCaseThreeFourOrNine;
                      }
                      break firstArgSet;
                    } catch (IllegalStateException raised) {
                      thrown = raised;
                    }
                  } catch (IllegalStateException raised) {
                    caught = raised;
                    break firstCaseThreeFourOrNineFailed;
                  }
                }
                try {
                  throw passThrough(thrown);
                } catch (IllegalStateException raised) {
                  caught = raised;
                  break firstCaseThreeFourOrNineFailed;
                }
              }
              try {
                try {
                  formatArgs[0] = decodeString(-1566679710 - -(char) -23291, 1566679710 - (char) -3719, (int) key);
                  if (flags == null) {
                    break firstCaseSeven;
                  }
                  break firstArgSet;
                } catch (IllegalStateException thrown) {
                  caught = thrown;
                }
              } catch (IllegalStateException thrown) {
                pending = thrown;
                break firstCaseSevenFailed;
              }
            }
            try {
              throw passThrough(caught);
            } catch (IllegalStateException thrown) {
              pending = thrown;
              break firstCaseSevenFailed;
            }
          }
          try {
            try {
              formatArgs[0] = decodeString(-1566679710 - -(char) -23292, 1566679710 - (char) -8311, (int) key);
              if (flags == null) {
                break firstCaseEight;
              }
              break firstArgSet;
            } catch (IllegalStateException caught) {
              pending = caught;
            }
          } catch (IllegalStateException caught) {
            failure = caught;
            throw passThrough(failure);
          }
        }
        try {
          throw passThrough(pending);
        } catch (IllegalStateException caught) {
          failure = caught;
          throw passThrough(failure);
        }
      }
      try {
        formatArgs[0] = decodeString(-1566679710 - -(char) -23293, -1566679710 - -(char) -23340, (int) key);
        break firstArgSet;
      } catch (IllegalStateException pending) {
        failure = pending;
      }
      throw passThrough(failure);
    }
    secondArgSet: {
      IllegalStateException failure;
      try {
        switch (code) {
          case 7:
            break;
          default:
            formatArgs[1] = decodeString(-1566679710 - -(char) -23294, -1566679710 - -(char) -3800, (int) key);
            if (flags == null) {
              break;
            }
            break secondArgSet;
        }
      } catch (IllegalStateException pending) {
        try {
          throw passThrough(pending);
        } catch (IllegalStateException caught) {
          failure = caught;
          throw passThrough(failure);
        }
      }
      try {
        formatArgs[1] = decodeString(-1566679710 - -(char) -23271, -1566679710 - -(char) -10258, (int) key);
        break secondArgSet;
      } catch (IllegalStateException pending) {
        failure = pending;
      }
      throw passThrough(failure);
    }
    thirdArgSet: {
      IllegalStateException failure;
      thirdCaseNine: {
        IllegalStateException pending;
        thirdCaseEightFailed: {
          thirdCaseEight: {
            IllegalStateException caught;
            thirdCaseSevenFailed: {
              thirdCaseSeven: {
                IllegalStateException thrown;
                thirdCaseFiveOrSixFailed: {
                  thirdCaseFiveOrSix: {
                    IllegalStateException raised;
                    thirdDefaultFailed: {
                      try {
                        switch (code) {
                          case 4:
                            break;
                          case 5:
                          case 6:
                            break thirdCaseFiveOrSix;
                          case 7:
                            break thirdCaseSeven;
                          case 8:
                            break thirdCaseEight;
                          case 9:
                            break thirdCaseNine;
                          default:
                            formatArgs[2] = decodeString(-1566679710 - -(char) -23272,
                                1566679710 - (char) -12566, (int) key);
                            if (flags == null) {
                              break;
                            }
                            break thirdArgSet;
                        }
                      } catch (IllegalStateException error) {
                        try {
                          throw passThrough(error);
                        } catch (IllegalStateException problem) {
                          raised = problem;
                          break thirdDefaultFailed;
                        }
                      }
                      try {
                        try {
                          formatArgs[2] = decodeString(-1566679710 - -(char) -23273, -1566679710 - -(char) -5820,
                              (int) key);
                          if (flags == null) {
                            break thirdCaseFiveOrSix;
                          }
                          break thirdArgSet;
                        } catch (IllegalStateException error) {
                          raised = error;
                        }
                      } catch (IllegalStateException error) {
                        thrown = error;
                        break thirdCaseFiveOrSixFailed;
                      }
                    }
                    try {
                      throw passThrough(raised);
                    } catch (IllegalStateException error) {
                      thrown = error;
                      break thirdCaseFiveOrSixFailed;
                    }
                  }
                  try {
                    try {
                      formatArgs[2] = decodeString(-1566679710 - -(char) -23274, 1566679710 - (char) -15399, (int) key);
                      if (flags == null) {
                        break thirdCaseSeven;
                      }
                      break thirdArgSet;
                    } catch (IllegalStateException raised) {
                      thrown = raised;
                    }
                  } catch (IllegalStateException raised) {
                    caught = raised;
                    break thirdCaseSevenFailed;
                  }
                }
                try {
                  throw passThrough(thrown);
                } catch (IllegalStateException raised) {
                  caught = raised;
                  break thirdCaseSevenFailed;
                }
              }
              try {
                try {
                  if (flags == null) {
                    break thirdCaseEight;
                  }
                  break thirdArgSet;
                } catch (IllegalStateException thrown) {
                  caught = thrown;
                }
              } catch (IllegalStateException thrown) {
                pending = thrown;
                break thirdCaseEightFailed;
              }
            }
            try {
              throw passThrough(caught);
            } catch (IllegalStateException thrown) {
              pending = thrown;
              break thirdCaseEightFailed;
            }
          }
          try {
            try {
              formatArgs[2] = decodeString(-1566679710 - -(char) -23267, -1566679710 - -(char) -5074, (int) key);
              if (flags == null) {
                break thirdCaseNine;
              }
              break thirdArgSet;
            } catch (IllegalStateException caught) {
              pending = caught;
            }
          } catch (IllegalStateException caught) {
            failure = caught;
            throw passThrough(failure);
          }
        }
        try {
          throw passThrough(pending);
        } catch (IllegalStateException caught) {
          failure = caught;
          throw passThrough(failure);
        }
      }
      try {
        formatArgs[2] = decodeString(-1566679710 - -(char) -23268, -1566548640 + -(char) -1080, (int) key);
        break thirdArgSet;
      } catch (IllegalStateException pending) {
        failure = pending;
      }
      throw passThrough(failure);
    }
    RuntimeException exception;
    exceptionChosen: {
      String message;
      try {
        message = String.format(format, formatArgs);
        switch (code) {
          case 7:
            break;
          default:
            exception = new IllegalArgumentException(message);
            break exceptionChosen;
        }
      } catch (IllegalStateException pending) {
        throw passThrough(pending);
      }
      exception = new IllegalStateException(message);
    }
    throw exception;
  }

  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decodes the encoded string selected by the arguments and caches the result.
  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xde8) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] toCharArray = encodedStrings[slot].toCharArray();
      int stringDecoderKey;
      switch (toCharArray[0] & 0xff) {
        case 0:
          stringDecoderKey = 76;
          break;
        case 1:
          stringDecoderKey = 9;
          break;
        case 2:
          stringDecoderKey = 20;
          break;
        case 3:
          stringDecoderKey = 72;
          break;
        case 4:
          stringDecoderKey = 119;
          break;
        case 5:
          stringDecoderKey = 85;
          break;
        case 6:
          stringDecoderKey = 149;
          break;
        case 7:
          stringDecoderKey = 123;
          break;
        case 8:
          stringDecoderKey = 101;
          break;
        case 9:
          stringDecoderKey = 216;
          break;
        case 10:
          stringDecoderKey = 213;
          break;
        case 11:
          stringDecoderKey = 255;
          break;
        case 12:
          stringDecoderKey = 130;
          break;
        case 13:
          stringDecoderKey = 58;
          break;
        case 14:
          stringDecoderKey = 172;
          break;
        case 15:
          stringDecoderKey = 131;
          break;
        case 16:
          stringDecoderKey = 148;
          break;
        case 17:
          stringDecoderKey = 121;
          break;
        case 18:
          stringDecoderKey = 3;
          break;
        case 19:
          stringDecoderKey = 82;
          break;
        case 20:
          stringDecoderKey = 77;
          break;
        case 21:
          stringDecoderKey = 242;
          break;
        case 22:
          stringDecoderKey = 113;
          break;
        case 23:
          stringDecoderKey = 75;
          break;
        case 24:
          stringDecoderKey = 168;
          break;
        case 25:
          stringDecoderKey = 84;
          break;
        case 26:
          stringDecoderKey = 177;
          break;
        case 27:
          stringDecoderKey = 186;
          break;
        case 28:
          stringDecoderKey = 66;
          break;
        case 29:
          stringDecoderKey = 225;
          break;
        case 30:
          stringDecoderKey = 21;
          break;
        case 31:
          stringDecoderKey = 129;
          break;
        case 32:
          stringDecoderKey = 105;
          break;
        case 33:
          stringDecoderKey = 227;
          break;
        case 34:
          stringDecoderKey = 39;
          break;
        case 35:
          stringDecoderKey = 142;
          break;
        case 36:
          stringDecoderKey = 138;
          break;
        case 37:
          stringDecoderKey = 201;
          break;
        case 38:
          stringDecoderKey = 198;
          break;
        case 39:
          stringDecoderKey = 51;
          break;
        case 40:
          stringDecoderKey = 52;
          break;
        case 41:
          stringDecoderKey = 70;
          break;
        case 42:
          stringDecoderKey = 120;
          break;
        case 43:
          stringDecoderKey = 106;
          break;
        case 44:
          stringDecoderKey = 241;
          break;
        case 45:
          stringDecoderKey = 32;
          break;
        case 46:
          stringDecoderKey = 13;
          break;
        case 47:
          stringDecoderKey = 210;
          break;
        case 48:
          stringDecoderKey = 144;
          break;
        case 49:
          stringDecoderKey = 4;
          break;
        case 50:
          stringDecoderKey = 160;
          break;
        case 51:
          stringDecoderKey = 183;
          break;
        case 52:
          stringDecoderKey = 205;
          break;
        case 53:
          stringDecoderKey = 47;
          break;
        case 54:
          stringDecoderKey = 44;
          break;
        case 55:
          stringDecoderKey = 104;
          break;
        case 56:
          stringDecoderKey = 194;
          break;
        case 57:
          stringDecoderKey = 63;
          break;
        case 58:
          stringDecoderKey = 221;
          break;
        case 59:
          stringDecoderKey = 192;
          break;
        case 60:
          stringDecoderKey = 139;
          break;
        case 61:
          stringDecoderKey = 33;
          break;
        case 62:
          stringDecoderKey = 81;
          break;
        case 63:
          stringDecoderKey = 235;
          break;
        case 64:
          stringDecoderKey = 132;
          break;
        case 65:
          stringDecoderKey = 22;
          break;
        case 66:
          stringDecoderKey = 41;
          break;
        case 67:
          stringDecoderKey = 95;
          break;
        case 68:
          stringDecoderKey = 141;
          break;
        case 69:
          stringDecoderKey = 245;
          break;
        case 70:
          stringDecoderKey = 0;
          break;
        case 71:
          stringDecoderKey = 171;
          break;
        case 72:
          stringDecoderKey = 239;
          break;
        case 73:
          stringDecoderKey = 246;
          break;
        case 74:
          stringDecoderKey = 59;
          break;
        case 75:
          stringDecoderKey = 217;
          break;
        case 76:
          stringDecoderKey = 230;
          break;
        case 77:
          stringDecoderKey = 74;
          break;
        case 78:
          stringDecoderKey = 100;
          break;
        case 79:
          stringDecoderKey = 126;
          break;
        case 80:
          stringDecoderKey = 219;
          break;
        case 81:
          stringDecoderKey = 107;
          break;
        case 82:
          stringDecoderKey = 24;
          break;
        case 83:
          stringDecoderKey = 180;
          break;
        case 84:
          stringDecoderKey = 229;
          break;
        case 85:
          stringDecoderKey = 173;
          break;
        case 86:
          stringDecoderKey = 28;
          break;
        case 87:
          stringDecoderKey = 99;
          break;
        case 88:
          stringDecoderKey = 26;
          break;
        case 89:
          stringDecoderKey = 133;
          break;
        case 90:
          stringDecoderKey = 91;
          break;
        case 91:
          stringDecoderKey = 249;
          break;
        case 92:
          stringDecoderKey = 94;
          break;
        case 93:
          stringDecoderKey = 175;
          break;
        case 94:
          stringDecoderKey = 248;
          break;
        case 95:
          stringDecoderKey = 42;
          break;
        case 96:
          stringDecoderKey = 214;
          break;
        case 97:
          stringDecoderKey = 212;
          break;
        case 98:
          stringDecoderKey = 92;
          break;
        case 99:
          stringDecoderKey = 193;
          break;
        case 100:
          stringDecoderKey = 203;
          break;
        case 101:
          stringDecoderKey = 146;
          break;
        case 102:
          stringDecoderKey = 11;
          break;
        case 103:
          stringDecoderKey = 10;
          break;
        case 104:
          stringDecoderKey = 202;
          break;
        case 105:
          stringDecoderKey = 156;
          break;
        case 106:
          stringDecoderKey = 238;
          break;
        case 107:
          stringDecoderKey = 68;
          break;
        case 108:
          stringDecoderKey = 151;
          break;
        case 109:
          stringDecoderKey = 137;
          break;
        case 110:
          stringDecoderKey = 46;
          break;
        case 111:
          stringDecoderKey = 86;
          break;
        case 112:
          stringDecoderKey = 25;
          break;
        case 113:
          stringDecoderKey = 243;
          break;
        case 114:
          stringDecoderKey = 179;
          break;
        case 115:
          stringDecoderKey = 1;
          break;
        case 116:
          stringDecoderKey = 136;
          break;
        case 117:
          stringDecoderKey = 174;
          break;
        case 118:
          stringDecoderKey = 185;
          break;
        case 119:
          stringDecoderKey = 206;
          break;
        case 120:
          stringDecoderKey = 155;
          break;
        case 121:
          stringDecoderKey = 118;
          break;
        case 122:
          stringDecoderKey = 215;
          break;
        case 123:
          stringDecoderKey = 12;
          break;
        case 124:
          stringDecoderKey = 254;
          break;
        case 125:
          stringDecoderKey = 14;
          break;
        case 126:
          stringDecoderKey = 211;
          break;
        case 127:
          stringDecoderKey = 38;
          break;
        case 128:
          stringDecoderKey = 161;
          break;
        case 129:
          stringDecoderKey = 182;
          break;
        case 130:
          stringDecoderKey = 35;
          break;
        case 131:
          stringDecoderKey = 69;
          break;
        case 132:
          stringDecoderKey = 145;
          break;
        case 133:
          stringDecoderKey = 40;
          break;
        case 134:
          stringDecoderKey = 122;
          break;
        case 135:
          stringDecoderKey = 147;
          break;
        case 136:
          stringDecoderKey = 240;
          break;
        case 137:
          stringDecoderKey = 30;
          break;
        case 138:
          stringDecoderKey = 90;
          break;
        case 139:
          stringDecoderKey = 8;
          break;
        case 140:
          stringDecoderKey = 163;
          break;
        case 141:
          stringDecoderKey = 54;
          break;
        case 142:
          stringDecoderKey = 125;
          break;
        case 143:
          stringDecoderKey = 45;
          break;
        case 144:
          stringDecoderKey = 7;
          break;
        case 145:
          stringDecoderKey = 164;
          break;
        case 146:
          stringDecoderKey = 50;
          break;
        case 147:
          stringDecoderKey = 71;
          break;
        case 148:
          stringDecoderKey = 29;
          break;
        case 149:
          stringDecoderKey = 253;
          break;
        case 150:
          stringDecoderKey = 154;
          break;
        case 151:
          stringDecoderKey = 187;
          break;
        case 152:
          stringDecoderKey = 195;
          break;
        case 153:
          stringDecoderKey = 111;
          break;
        case 154:
          stringDecoderKey = 16;
          break;
        case 155:
          stringDecoderKey = 5;
          break;
        case 156:
          stringDecoderKey = 196;
          break;
        case 157:
          stringDecoderKey = 65;
          break;
        case 158:
          stringDecoderKey = 23;
          break;
        case 159:
          stringDecoderKey = 224;
          break;
        case 160:
          stringDecoderKey = 244;
          break;
        case 161:
          stringDecoderKey = 19;
          break;
        case 162:
          stringDecoderKey = 36;
          break;
        case 163:
          stringDecoderKey = 93;
          break;
        case 164:
          stringDecoderKey = 43;
          break;
        case 165:
          stringDecoderKey = 124;
          break;
        case 166:
          stringDecoderKey = 64;
          break;
        case 167:
          stringDecoderKey = 135;
          break;
        case 168:
          stringDecoderKey = 226;
          break;
        case 169:
          stringDecoderKey = 143;
          break;
        case 170:
          stringDecoderKey = 73;
          break;
        case 171:
          stringDecoderKey = 37;
          break;
        case 172:
          stringDecoderKey = 6;
          break;
        case 173:
          stringDecoderKey = 222;
          break;
        case 174:
          stringDecoderKey = 117;
          break;
        case 175:
          stringDecoderKey = 98;
          break;
        case 176:
          stringDecoderKey = 166;
          break;
        case 177:
          stringDecoderKey = 170;
          break;
        case 178:
          stringDecoderKey = 31;
          break;
        case 179:
          stringDecoderKey = 108;
          break;
        case 180:
          stringDecoderKey = 231;
          break;
        case 181:
          stringDecoderKey = 218;
          break;
        case 182:
          stringDecoderKey = 78;
          break;
        case 183:
          stringDecoderKey = 89;
          break;
        case 184:
          stringDecoderKey = 234;
          break;
        case 185:
          stringDecoderKey = 56;
          break;
        case 186:
          stringDecoderKey = 204;
          break;
        case 187:
          stringDecoderKey = 181;
          break;
        case 188:
          stringDecoderKey = 15;
          break;
        case 189:
          stringDecoderKey = 162;
          break;
        case 190:
          stringDecoderKey = 83;
          break;
        case 191:
          stringDecoderKey = 250;
          break;
        case 192:
          stringDecoderKey = 220;
          break;
        case 193:
          stringDecoderKey = 27;
          break;
        case 194:
          stringDecoderKey = 223;
          break;
        case 195:
          stringDecoderKey = 34;
          break;
        case 196:
          stringDecoderKey = 57;
          break;
        case 197:
          stringDecoderKey = 236;
          break;
        case 198:
          stringDecoderKey = 116;
          break;
        case 199:
          stringDecoderKey = 109;
          break;
        case 200:
          stringDecoderKey = 184;
          break;
        case 201:
          stringDecoderKey = 67;
          break;
        case 202:
          stringDecoderKey = 228;
          break;
        case 203:
          stringDecoderKey = 127;
          break;
        case 204:
          stringDecoderKey = 176;
          break;
        case 205:
          stringDecoderKey = 18;
          break;
        case 206:
          stringDecoderKey = 237;
          break;
        case 207:
          stringDecoderKey = 17;
          break;
        case 208:
          stringDecoderKey = 197;
          break;
        case 209:
          stringDecoderKey = 97;
          break;
        case 210:
          stringDecoderKey = 79;
          break;
        case 211:
          stringDecoderKey = 208;
          break;
        case 212:
          stringDecoderKey = 165;
          break;
        case 213:
          stringDecoderKey = 167;
          break;
        case 214:
          stringDecoderKey = 169;
          break;
        case 215:
          stringDecoderKey = 88;
          break;
        case 216:
          stringDecoderKey = 114;
          break;
        case 217:
          stringDecoderKey = 102;
          break;
        case 218:
          stringDecoderKey = 48;
          break;
        case 219:
          stringDecoderKey = 159;
          break;
        case 220:
          stringDecoderKey = 53;
          break;
        case 221:
          stringDecoderKey = 233;
          break;
        case 222:
          stringDecoderKey = 247;
          break;
        case 223:
          stringDecoderKey = 140;
          break;
        case 224:
          stringDecoderKey = 115;
          break;
        case 225:
          stringDecoderKey = 49;
          break;
        case 226:
          stringDecoderKey = 110;
          break;
        case 227:
          stringDecoderKey = 189;
          break;
        case 228:
          stringDecoderKey = 209;
          break;
        case 229:
          stringDecoderKey = 80;
          break;
        case 230:
          stringDecoderKey = 55;
          break;
        case 231:
          stringDecoderKey = 190;
          break;
        case 232:
          stringDecoderKey = 232;
          break;
        case 233:
          stringDecoderKey = 150;
          break;
        case 234:
          stringDecoderKey = 62;
          break;
        case 235:
          stringDecoderKey = 251;
          break;
        case 236:
          stringDecoderKey = 207;
          break;
        case 237:
          stringDecoderKey = 158;
          break;
        case 238:
          stringDecoderKey = 96;
          break;
        case 239:
          stringDecoderKey = 252;
          break;
        case 240:
          stringDecoderKey = 153;
          break;
        case 241:
          stringDecoderKey = 191;
          break;
        case 242:
          stringDecoderKey = 112;
          break;
        case 243:
          stringDecoderKey = 152;
          break;
        case 244:
          stringDecoderKey = 188;
          break;
        case 245:
          stringDecoderKey = 199;
          break;
        case 246:
          stringDecoderKey = 178;
          break;
        case 247:
          stringDecoderKey = 87;
          break;
        case 248:
          stringDecoderKey = 2;
          break;
        case 249:
          stringDecoderKey = 157;
          break;
        case 250:
          stringDecoderKey = 200;
          break;
        case 251:
          stringDecoderKey = 128;
          break;
        case 252:
          stringDecoderKey = 134;
          break;
        case 253:
          stringDecoderKey = 103;
          break;
        case 254:
          stringDecoderKey = 61;
          break;
        default:
          stringDecoderKey = 60;
          break;
      }
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - stringDecoderKey;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - stringDecoderKey;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < toCharArray.length; position++) {
        char current = toCharArray[position];
        if (position % 2 == 0) {
          toCharArray[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ toCharArray[position]) & 0xff;
        } else {
          toCharArray[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ toCharArray[position]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(toCharArray).intern();
    }
    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
