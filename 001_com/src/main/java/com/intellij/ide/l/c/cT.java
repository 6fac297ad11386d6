package com.intellij.ide.l.c;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class cT extends com.intellij.ide.l.z {
   public static final Key<String> k;
   private com.intellij.ide.l.f C;
   private com.intellij.ide.l.b v_2;
   private com.intellij.ide.api.lu a;
   private final ConcurrentMap<String, cK> N;
   private static final String[] b;
   private static final String[] e;

   // Unpacks the encoded string table used by b(int, int, int).
   static {
      long seed = 43904187298793L;
      String[] decoded = new String[16];
      int count = 0;
      String packed = "";
      int packedLength = ""
            .length();
      char chunkLength = '\u0005';
      int pos = -1;
      chunks: while (true) {
         int mask = 54;
         pos++;
         String chunk = packed.substring(pos, pos + chunkLength);
         int stage = -1;
         while (true) {
            int currentStage = stage;
            int stageCopy = stage;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int xorKey = mask;
            int scanFlag;
            if (charCount <= 1) {
               scanFlag = 0;
            } else {
               scanFlag = 1;
            }
            while (true) {
               if (scanFlag != 0) {
                  int end = limit;
                  char[] target = buffer;
                  int keyCopy = xorKey;
                  limit = end;
                  if (end <= index) {
                     String value = new String(buffer).intern();
                     int remaining = limit;
                     switch (currentStage) {
                        case 0:
                           decoded[count++] = value;
                           if ((pos += chunkLength) < packedLength) {
                              chunkLength = packed.charAt(pos);
                              break;
                           }
                           b = decoded;
                           e = new String[16];
                           k = Key.create(b(1031520900 + (char) -11026, -1031651970 - -(char) -14452, (int) seed));
                           break chunks;
                        default:
                           decoded[count++] = value;
                           if ((pos += chunkLength) < packedLength) {
                              chunkLength = packed.charAt(pos);
                              continue chunks;
                           }
                           packed = "";
                           packedLength = ""
                                 .length();
                           chunkLength = '\u001c';
                           pos = -1;
                           break;
                     }
                     mask = 31;
                     pos++;
                     chunk = packed.substring(pos, pos + chunkLength);
                     stage = 0;
                     break;
                  }
                  scanFlag = 0;
                  continue;
               }
               int step = xorKey;
               char[] target = buffer;
               int at = index;
               while (true) {
                  char[] out = target;
                  int slot = at;
                  int stepKey = step;
                  char current = target[at];
                  int salt;
                  switch (index % 7) {
                     case 0:
                        salt = 41;
                        break;
                     case 1:
                        salt = 105;
                        break;
                     case 2:
                        salt = 83;
                        break;
                     case 3:
                        salt = 27;
                        break;
                     case 4:
                        salt = 20;
                        break;
                     case 5:
                        salt = 9;
                        break;
                     default:
                        salt = 25;
                        break;
                  }
                  out[slot] = (char) (current ^ (stepKey ^ salt));
                  index++;
                  if (xorKey != 0) {
                     scanFlag = 1;
                     break;
                  }
                  step = xorKey;
                  target = buffer;
                  at = xorKey;
               }
            }
         }
      }
   }

   public cT() {
      super();
      long key = 26201446276633L;
      long nameKey = key ^ 0x47344af5e39dL;
      long primaryKey = key ^ 0x606e8b890e73L;
      int primaryHigh = (int) (primaryKey >>> 32);
      int primaryLow = (int) (primaryKey << 32 >>> 32);
      long settingsKey = key ^ 0x6c235fe7d4e5L;
      int settingsHigh = (int) (settingsKey >>> 32);
      int settingsLow = (int) (settingsKey << 32 >>> 32);
      long idKey = key ^ 0x7a2f2ab17cb2L;
      long sourceKey = key ^ 0xf5da262ea02L;
      int sourceHigh = (int) (sourceKey >>> 32);
      int sourceLow = (int) (sourceKey << 32 >>> 32);
      long storeKey = key ^ 0x139cf20c624bL;
      try {
         N = new ConcurrentHashMap<>();
         k holder = new k();
         com.jetbrains.codeWithMe.model.v.c(-2324742050494130179L, key).set(null, holder);
         String[] state = cK.l();
         Object[] args = com.jetbrains.codeWithMe.model.v.a(nameKey,
               ApplicationNamesInfo.getInstance().getLowercaseProductName());
         Method factory = com.jetbrains.codeWithMe.model.v.d(-2322565460515822820L, key);
         com.intellij.ide.l.o owner;
         String[] stateCopy;
         try {
            owner = (com.intellij.ide.l.o) factory.invoke(null, args);
            stateCopy = state;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         resolved: {
            try {
               if (stateCopy == null) {
                  return;
               }
               if (owner != null) {
                  break resolved;
               }
            } catch (IllegalStateException e) {
               throw a(e);
            }
            owner = (com.intellij.ide.l.o) com.jetbrains.codeWithMe.model.v.c(-2322490368626652818L, key).get(null);
         }
         v_2 = new Z(primaryHigh, owner, primaryLow);
         C = new com.intellij.ide.l.f(settingsHigh, owner, settingsLow);
         com.intellij.ide.l.o source = owner;
         Object[] idArgs = com.jetbrains.codeWithMe.model.v.a(idKey);
         Method idGetter = com.jetbrains.codeWithMe.model.v.d(-2334299907961361346L, key);
         String id;
         try {
            id = (String) idGetter.invoke(source, idArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         a = new com.intellij.ide.api.lu(storeKey, new com.intellij.ide.l.v.c(sourceHigh, id, sourceLow));
         com.jetbrains.codeWithMe.model.v.c(-2341745526054500103L, key).setBoolean(this, true);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public static synchronized cT l_9(long key) {
      try {
         long checkKey = key ^ 0x6e59ef3643f5L;
         long existingKey = key ^ 0x5b4aaf398d90L;
         int existingHigh = (int) (existingKey >>> 32);
         int existingLow = (int) (existingKey << 32 >>> 32);
         long registerKey = key ^ 0x4489b549123L;
         String[] state = cK.l();
         com.intellij.ide.l.z found;
         resolved: {
            try {
               Object[] checkArgs = com.jetbrains.codeWithMe.model.v.a(checkKey);
               Method checker = com.jetbrains.codeWithMe.model.v.d(-1843074132005875570L, key);
               boolean available;
               try {
                  available = (Boolean) checker.invoke(null, checkArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               if (available) {
                  Object[] lookupArgs = com.jetbrains.codeWithMe.model.v.a(existingHigh, existingLow);
                  Method lookup = com.jetbrains.codeWithMe.model.v.d(-1817564212470916521L, key);
                  try {
                     found = (com.intellij.ide.l.z) lookup.invoke(null, lookupArgs);
                     break resolved;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
            } catch (IllegalStateException e) {
               throw a(e);
            }
            Object[] registerArgs = com.jetbrains.codeWithMe.model.v.a(new cT(), registerKey);
            Method register = com.jetbrains.codeWithMe.model.v.d(-1842982635861148467L, key);
            try {
               found = (com.intellij.ide.l.z) register.invoke(null, registerArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         com.intellij.ide.l.z result = found;
         com.intellij.ide.l.z checked;
         verified: {
            IllegalStateException failure;
            try {
               checked = result;
               if (state == null) {
                  break verified;
               }
               if (!(checked instanceof cT)) {
                  return null;
               }
            } catch (IllegalStateException ex) {
               try {
                  throw a(ex);
               } catch (IllegalStateException wrapped) {
                  failure = wrapped;
                  throw a(failure);
               }
            }
            try {
               checked = result;
               break verified;
            } catch (IllegalStateException ex) {
               failure = ex;
            }
            throw a(failure);
         }
         return (cT) checked;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public cK l(String name, long key, Function function) {
      try {
         Object entries = com.jetbrains.codeWithMe.model.v.c(-3164539697024245342L, key).get(this);
         Object[] args = com.jetbrains.codeWithMe.model.v.a(name, function);
         Method compute = com.jetbrains.codeWithMe.model.v.d(-3164201177094304246L, key);
         Object entry;
         try {
            entry = compute.invoke(entries, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return (cK) entry;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public cK c(long key, String name) {
      try {
         Object entries = com.jetbrains.codeWithMe.model.v.c(3095103867387879235L, key).get(this);
         Object[] args = com.jetbrains.codeWithMe.model.v.a(name);
         Method getter = com.jetbrains.codeWithMe.model.v.d(3096020728625997749L, key);
         Object entry;
         try {
            entry = getter.invoke(entries, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return (cK) entry;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public cK l(String name, long key) {
      try {
         long initKey = key ^ 0xcafa7d07487L;
         int initHigh = (int) (initKey >>> 32);
         int initLow = (int) (initKey << 32 >>> 32);
         String[] state = cK.l();
         Object entries = com.jetbrains.codeWithMe.model.v.c(8597963172437738213L, key).get(this);
         Object[] args = com.jetbrains.codeWithMe.model.v.a(name);
         Method getter = com.jetbrains.codeWithMe.model.v.d(8597855091437944528L, key);
         Object found;
         try {
            found = getter.invoke(entries, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         cK entry = (cK) found;
         String[] stateCopy = state;
         cK result;
         IllegalStateException failure;
         try {
            result = entry;
            if (stateCopy == null) {
               return result;
            }
            if (result == null) {
               result = entry;
               return result;
            }
         } catch (IllegalStateException ex) {
            try {
               throw a(ex);
            } catch (IllegalStateException wrapped) {
               failure = wrapped;
               throw a(failure);
            }
         }
         try {
            Object[] initArgs = com.jetbrains.codeWithMe.model.v.a(initHigh, initLow);
            Method init = com.jetbrains.codeWithMe.model.v.d(8597882481950320919L, key);
            try {
               init.invoke(entry, initArgs);
               result = entry;
               return result;
            } catch (InvocationTargetException invocationError) {
               throw invocationError.getTargetException();
            }
         } catch (IllegalStateException ex) {
            failure = ex;
         }
         throw a(failure);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   @NotNull
   public Iterable l_4(long key) {
      try {
         try {
            Object[] args = com.jetbrains.codeWithMe.model.v.d();
            Method listGetter = com.jetbrains.codeWithMe.model.v.d(-8266233838593635725L, key);
            List list;
            try {
               list = (List) listGetter.invoke(null, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (key >= 0L && list == null) {
               Object[] errorArgs = com.jetbrains.codeWithMe.model.v.a(0);
               Method reporter = com.jetbrains.codeWithMe.model.v.d(-8271025169933951982L, key);
               try {
                  reporter.invoke(null, errorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return list;
         } catch (IllegalStateException e) {
            throw a(e);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public boolean C(long key) {
      try {
         String[] state = cK.l();
         try {
            Object entries = com.jetbrains.codeWithMe.model.v.c(781202490932248416L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.v.d();
            Method check = com.jetbrains.codeWithMe.model.v.d(786801733031403811L, key);
            boolean result;
            try {
               result = (Boolean) check.invoke(entries, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (state != null) {
               result = !result;
            }
            return result;
         } catch (IllegalStateException e) {
            throw a(e);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public void l(@Nullable String title, @Nullable String message, com.intellij.ide.coroutines.R r, long key) {}

   @Override
   public void l(@NotNull int keyHigh, int keyLow, @NotNull com.intellij.ide.coroutines.U handler) {
      try {
         long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
         try {
            if (handler == null) {
               Object[] args = com.jetbrains.codeWithMe.model.v.a(1);
               Method reporter = com.jetbrains.codeWithMe.model.v.d(-9011344630571559980L, key);
               try {
                  reporter.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return;
         } catch (IllegalStateException e) {
            throw a(e);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public com.intellij.ide.coroutines.B l_3(long key) {
      try {
         Object[] args = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(4525037762643629388L,
               key).get(this));
         Method factory = com.jetbrains.codeWithMe.model.v.d(4525241512222175507L, key);
         try {
            return (com.intellij.ide.coroutines.B) factory.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   private com.intellij.ide.coroutines.B l(com.intellij.ide.api.lu store) {
      return new i(this, store);
   }

   @Override
   @NotNull
   public com.intellij.ide.l.f l_13(int keyHigh, int keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
         long entryKey = key ^ 0L;
         int entryHigh = (int) (entryKey >>> 32);
         int entryLow = (int) (entryKey << 32 >>> 32);
         String[] state = cK.l();
         Object entries = com.jetbrains.codeWithMe.model.v.c(-3451951189588941393L, key).get(this);
         Object[] valuesArgs = com.jetbrains.codeWithMe.model.v.d();
         Method values = com.jetbrains.codeWithMe.model.v.d(-3451818024166216329L, key);
         Object collection;
         try {
            collection = values.invoke(entries, valuesArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] iteratorArgs = com.jetbrains.codeWithMe.model.v.d();
         Method iteratorGetter = com.jetbrains.codeWithMe.model.v.d(-3415009200040692458L, key);
         Iterator iterator;
         String[] stateCopy;
         try {
            iterator = (Iterator) iteratorGetter.invoke(collection, iteratorArgs);
            stateCopy = state;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object current;
         found: {
            fallback: {
               IllegalStateException failure;
               try {
                  current = iterator;
                  Object[] hasNextArgs = stateCopy;
                  if (keyHigh >= 0) {
                     if (hasNextArgs == null) {
                        break found;
                     }
                     hasNextArgs = com.jetbrains.codeWithMe.model.v.d();
                  }
                  Method hasNext = com.jetbrains.codeWithMe.model.v.d(-3417745501103356770L, key);
                  Object target = current;
                  Object[] callArgs = hasNextArgs;
                  boolean more;
                  try {
                     more = (Boolean) hasNext.invoke(target, callArgs);
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
                  if (!more) {
                     break fallback;
                  }
               } catch (IllegalStateException ex) {
                  try {
                     throw a(ex);
                  } catch (IllegalStateException wrapped) {
                     failure = wrapped;
                     throw a(failure);
                  }
               }
               try {
                  Object[] nextArgs = com.jetbrains.codeWithMe.model.v.d();
                  Method next = com.jetbrains.codeWithMe.model.v.d(-3417700012727689362L, key);
                  try {
                     current = (Object) next.invoke(iterator, nextArgs);
                     break found;
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
               } catch (IllegalStateException ex) {
                  failure = ex;
               }
               throw a(failure);
            }
            try {
               com.intellij.ide.l.f settings = (com.intellij.ide.l.f) com.jetbrains.codeWithMe.model.v.c(-3451795062069175626L,
                     key).get(this);
               if (keyHigh >= 0 && settings == null) {
                  Object[] errorArgs = com.jetbrains.codeWithMe.model.v.a(3);
                  Method reporter = com.jetbrains.codeWithMe.model.v.d(-3451897923490758339L, key);
                  try {
                     reporter.invoke(null, errorArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               return settings;
            } catch (IllegalStateException e) {
               throw a(e);
            }
         }
         cK entry = (cK) current;
         try {
            Object[] settingsArgs = com.jetbrains.codeWithMe.model.v.a(entryHigh, entryLow);
            Method settingsGetter = com.jetbrains.codeWithMe.model.v.d(-3439589174543270311L, key);
            com.intellij.ide.l.f settings;
            try {
               settings = (com.intellij.ide.l.f) settingsGetter.invoke(entry, settingsArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (keyLow > 0 && settings == null) {
               Object[] errorArgs = com.jetbrains.codeWithMe.model.v.a(2);
               Method reporter = com.jetbrains.codeWithMe.model.v.d(-3451897923490758339L, key);
               try {
                  reporter.invoke(null, errorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return settings;
         } catch (IllegalStateException e) {
            throw a(e);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public String l_14(long key) {
      try {
         long ownerKey = key ^ 0x242968d31856L;
         int ownerHigh = (int) (ownerKey >>> 32);
         int ownerLow = (int) (ownerKey << 32 >>> 32);
         long infoKey = key ^ 0x3608e2241d71L;
         int infoHigh = (int) (infoKey >>> 32);
         int infoLow = (int) (infoKey << 32 >>> 32);
         long nameKey = key ^ 0x28f7983a580bL;
         Object[] ownerArgs = com.jetbrains.codeWithMe.model.v.a(ownerHigh, ownerLow);
         Method ownerGetter = com.jetbrains.codeWithMe.model.v.d(-324646683955103628L, key);
         Object owner;
         try {
            owner = ownerGetter.invoke(this, ownerArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] infoArgs = com.jetbrains.codeWithMe.model.v.a(infoHigh, infoLow);
         Method infoGetter = com.jetbrains.codeWithMe.model.v.d(-300243442922301900L, key);
         Object info;
         try {
            info = infoGetter.invoke(owner, infoArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] nameArgs = com.jetbrains.codeWithMe.model.v.a(nameKey);
         Method nameGetter = com.jetbrains.codeWithMe.model.v.d(-350238153661527929L, key);
         String name;
         try {
            name = (String) nameGetter.invoke(info, nameArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return name + b(-848416110 - -27560, -848416110 - -(char) -20267, (int) key);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   @NotNull
   public com.intellij.ide.l.b l_16(int keyHigh, int keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
         long entryKey = key ^ 0L;
         int entryHigh = (int) (entryKey >>> 32);
         int entryLow = (int) (entryKey << 32 >>> 32);
         String[] state = cK.l();
         Object entries = com.jetbrains.codeWithMe.model.v.c(-2077731505324140899L, key).get(this);
         Object[] valuesArgs = com.jetbrains.codeWithMe.model.v.d();
         Method values = com.jetbrains.codeWithMe.model.v.d(-2077580747713274299L, key);
         Object collection;
         try {
            collection = values.invoke(entries, valuesArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] iteratorArgs = com.jetbrains.codeWithMe.model.v.d();
         Method iteratorGetter = com.jetbrains.codeWithMe.model.v.d(-2042050777077905884L, key);
         Iterator iterator;
         String[] stateCopy;
         try {
            iterator = (Iterator) iteratorGetter.invoke(collection, iteratorArgs);
            stateCopy = state;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object current;
         found: {
            fallback: {
               IllegalStateException failure;
               try {
                  current = iterator;
                  Object[] hasNextArgs = stateCopy;
                  if (keyHigh > 0) {
                     if (hasNextArgs == null) {
                        break found;
                     }
                     hasNextArgs = com.jetbrains.codeWithMe.model.v.d();
                  }
                  Method hasNext = com.jetbrains.codeWithMe.model.v.d(-2043539075132049492L, key);
                  Object target = current;
                  Object[] callArgs = hasNextArgs;
                  boolean more;
                  try {
                     more = (Boolean) hasNext.invoke(target, callArgs);
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
                  if (!more) {
                     break fallback;
                  }
               } catch (IllegalStateException ex) {
                  try {
                     throw a(ex);
                  } catch (IllegalStateException wrapped) {
                     failure = wrapped;
                     throw a(failure);
                  }
               }
               try {
                  Object[] nextArgs = com.jetbrains.codeWithMe.model.v.d();
                  Method next = com.jetbrains.codeWithMe.model.v.d(-2043581547955573668L, key);
                  try {
                     current = (Object) next.invoke(iterator, nextArgs);
                     break found;
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
               } catch (IllegalStateException ex) {
                  failure = ex;
               }
               throw a(failure);
            }
            try {
               com.intellij.ide.l.b handler = (com.intellij.ide.l.b) com.jetbrains.codeWithMe.model.v.c(-2077485990058544637L,
                     key).get(this);
               if (keyHigh >= 0 && handler == null) {
                  Object[] errorArgs = com.jetbrains.codeWithMe.model.v.a(5);
                  Method reporter = com.jetbrains.codeWithMe.model.v.d(-2077782606795443697L, key);
                  try {
                     reporter.invoke(null, errorArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               return handler;
            } catch (IllegalStateException e) {
               throw a(e);
            }
         }
         cK entry = (cK) current;
         try {
            Object[] handlerArgs = com.jetbrains.codeWithMe.model.v.a(entryHigh, entryLow);
            Method handlerGetter = com.jetbrains.codeWithMe.model.v.d(-2052797840212720974L, key);
            com.intellij.ide.l.b handler;
            try {
               handler = (com.intellij.ide.l.b) handlerGetter.invoke(entry, handlerArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (keyHigh > 0 && handler == null) {
               Object[] errorArgs = com.jetbrains.codeWithMe.model.v.a(4);
               Method reporter = com.jetbrains.codeWithMe.model.v.d(-2077782606795443697L, key);
               try {
                  reporter.invoke(null, errorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return handler;
         } catch (IllegalStateException e) {
            throw a(e);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   @NotNull
   public Deferred l_7(long key) {
      try {
         long asyncKey = key ^ 0x45bf70b11eceL;
         try {
            Object[] args = com.jetbrains.codeWithMe.model.v.a(GlobalScope.INSTANCE, (Supplier<List>) () -> {
               try {
                  long innerKey = 92569144314027L;
                  long computeKey = innerKey ^ 0x34b988225da5L;
                  long awaitKey = innerKey ^ 0x507dd4939b13L;
                  String[] state = cK.l();
                  SmartList results = new SmartList();
                  String[] stateCopy = state;
                  Object entries = com.jetbrains.codeWithMe.model.v.c(-3929567554287207232L, innerKey).get(this);
                  Object[] valuesArgs = com.jetbrains.codeWithMe.model.v.d();
                  Method values = com.jetbrains.codeWithMe.model.v.d(-3929454154244213736L, innerKey);
                  Object collection;
                  try {
                     collection = values.invoke(entries, valuesArgs);
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
                  Object[] iteratorArgs = com.jetbrains.codeWithMe.model.v.d();
                  Method iteratorGetter = com.jetbrains.codeWithMe.model.v.d(-3894460605763081095L, innerKey);
                  Iterator iterator;
                  try {
                     iterator = (Iterator) iteratorGetter.invoke(collection, iteratorArgs);
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
                  SmartList collected;
                  while (true) {
                     Object[] hasNextArgs = com.jetbrains.codeWithMe.model.v.d();
                     Method hasNext = com.jetbrains.codeWithMe.model.v.d(-3891443107575325199L, innerKey);
                     boolean more;
                     try {
                        more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
                     } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                     }
                     if (!more) {
                        break;
                     }
                     Object[] nextArgs = com.jetbrains.codeWithMe.model.v.d();
                     Method next = com.jetbrains.codeWithMe.model.v.d(-3891522954867276287L, innerKey);
                     Object item;
                     try {
                        item = next.invoke(iterator, nextArgs);
                     } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                     }
                     cK entry = (cK) item;
                     Object[] computeArgs = com.jetbrains.codeWithMe.model.v.a(computeKey);
                     Method compute = com.jetbrains.codeWithMe.model.v.d(-3962089318620218032L, innerKey);
                     Deferred pending;
                     try {
                        pending = (Deferred) compute.invoke(entry, computeArgs);
                     } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                     }
                     try {
                        Object[] awaitArgs = com.jetbrains.codeWithMe.model.v.a(pending, awaitKey);
                        Method await = com.jetbrains.codeWithMe.model.v.d(-3931677550081832112L, innerKey);
                        try {
                           await.invoke(null, awaitArgs);
                        } catch (InvocationTargetException invocationError) {
                           throw invocationError.getTargetException();
                        }
                        collected = results;
                        if (stateCopy == null) {
                           return collected;
                        }
                        Object[] addArgs = com.jetbrains.codeWithMe.model.v.a(pending.getCompleted());
                        Method add = com.jetbrains.codeWithMe.model.v.d(-3962021739192089408L, innerKey);
                        SmartList target = collected;
                        try {
                           add.invoke(target, addArgs);
                        } catch (InvocationTargetException invocationError) {
                           throw invocationError.getTargetException();
                        }
                        if (stateCopy != null) {
                           continue;
                        }
                     } catch (IllegalStateException ex) {
                        throw a(ex);
                     }
                     break;
                  }
                  collected = results;
                  return collected;
               } catch (Throwable undeclared$) {
                  throw rethrow$(undeclared$);
               }
            }, asyncKey);
            Method async = com.jetbrains.codeWithMe.model.v.d(-7723421183082090702L, key);
            Deferred deferred;
            try {
               deferred = (Deferred) async.invoke(null, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (key >= 0L && deferred == null) {
               Object[] errorArgs = com.jetbrains.codeWithMe.model.v.a(6);
               Method reporter = com.jetbrains.codeWithMe.model.v.d(-7723046542506883593L, key);
               try {
                  reporter.invoke(null, errorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return deferred;
         } catch (IllegalStateException e) {
            throw a(e);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public static void l(Future future, @NotNull int keyHigh, @NotNull com.intellij.ide.l.l.lx callback, int keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
         try {
            if (callback == null) {
               Object[] args = com.jetbrains.codeWithMe.model.v.a(7);
               Method reporter = com.jetbrains.codeWithMe.model.v.d(-2401147534626599032L, key);
               try {
                  reporter.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         SwingUtilities.invokeLater(new lL(future, callback));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @NotNull
   static Iterator l(@NotNull Collection collection, long key) {
      try {
         String[] state = cK.l();
         Object plugins;
         loaded: {
            checked: {
               IllegalStateException failure;
               try {
                  plugins = collection;
                  if (state == null) {
                     break loaded;
                  }
                  if (plugins != null) {
                     break checked;
                  }
               } catch (IllegalStateException ex) {
                  try {
                     throw a(ex);
                  } catch (IllegalStateException wrapped) {
                     failure = wrapped;
                     throw a(failure);
                  }
               }
               try {
                  Object[] errorArgs = com.jetbrains.codeWithMe.model.v.a(8);
                  Method reporter = com.jetbrains.codeWithMe.model.v.d(6705407823751498795L, key);
                  try {
                     reporter.invoke(null, errorArgs);
                     break checked;
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getTargetException();
                  }
               } catch (IllegalStateException ex) {
                  failure = ex;
               }
               throw a(failure);
            }
            CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
            Object[] joinArgs = com.jetbrains.codeWithMe.model.v.d();
            Method join = com.jetbrains.codeWithMe.model.v.d(6702118851126444367L, key);
            try {
               plugins = (Object) join.invoke(enabledPluginRawList, joinArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         List enabledPlugins = (List) plugins;
         Object[] streamArgs = com.jetbrains.codeWithMe.model.v.d();
         Method stream = com.jetbrains.codeWithMe.model.v.d(6702560223897505257L, key);
         Object source;
         try {
            source = stream.invoke(collection, streamArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] mapArgs = com.jetbrains.codeWithMe.model.v.a((Function<com.intellij.ide.l.v.l, PluginId>) item -> {
            try {
               long itemKey = 117834239280851L;
               Object[] idArgs = com.jetbrains.codeWithMe.model.v.a(itemKey ^ 0x3da11208b70L);
               Method idGetter = com.jetbrains.codeWithMe.model.v.d(-8714395868118566688L, itemKey);
               try {
                  return (PluginId) idGetter.invoke(item, idArgs);
               } catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
               }
            } catch (Throwable undeclared$) {
               throw rethrow$(undeclared$);
            }
         });
         Method map = com.jetbrains.codeWithMe.model.v.d(6707420835133422723L, key);
         Object mapped;
         try {
            mapped = map.invoke(source, mapArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] collectorArgs = com.jetbrains.codeWithMe.model.v.d();
         Method collectorFactory = com.jetbrains.codeWithMe.model.v.d(6705707523477316467L, key);
         Object collector;
         try {
            collector = collectorFactory.invoke(null, collectorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] collectArgs = com.jetbrains.codeWithMe.model.v.a(collector);
         Method collect = com.jetbrains.codeWithMe.model.v.d(6708687219976797261L, key);
         Object collected;
         try {
            collected = collect.invoke(mapped, collectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Set ids = (Set) collected;
         ArrayList result = new ArrayList<>(collection);
         Object[] iteratorArgs = com.jetbrains.codeWithMe.model.v.d();
         Method iteratorGetter = com.jetbrains.codeWithMe.model.v.d(6738625276452480108L, key);
         Iterator iterator;
         try {
            iterator = (Iterator) iteratorGetter.invoke(enabledPlugins, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         while (true) {
            Object[] hasNextArgs = com.jetbrains.codeWithMe.model.v.d();
            Method hasNext = com.jetbrains.codeWithMe.model.v.d(6739561320052558216L, key);
            boolean more;
            try {
               more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Iterator resultIterator = null;
            int restart;
            if (more) {
               resultIterator = iterator;
               restart = 0;
            } else {
               restart = 1;
            }
            while (true) {
               if (restart != 0) {
                  Object[] resultArgs = com.jetbrains.codeWithMe.model.v.d();
                  Method resultIteratorGetter = com.jetbrains.codeWithMe.model.v.d(6738625276452480108L, key);
                  try {
                     resultIterator = (Iterator) resultIteratorGetter.invoke(result, resultArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if (key <= 0L) {
                     restart = 0;
                     continue;
                  }
               } else if (key >= 0L && state != null) {
                  Object[] nextArgs = com.jetbrains.codeWithMe.model.v.d();
                  Method next = com.jetbrains.codeWithMe.model.v.d(6739604067686617720L, key);
                  Iterator current = resultIterator;
                  Object item;
                  try {
                     item = next.invoke(current, nextArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) item;
                  Object[] containsArgs = com.jetbrains.codeWithMe.model.v.a(descriptor.getPluginId());
                  Method contains = com.jetbrains.codeWithMe.model.v.d(6706080403787946402L, key);
                  boolean known;
                  try {
                     known = (Boolean) contains.invoke(ids, containsArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if (!known) {
                     String productCode = descriptor.getProductCode();
                     try {
                        if (productCode != null) {
                           Object[] wrapArgs = com.jetbrains.codeWithMe.model.v.a(descriptor);
                           Method wrap = com.jetbrains.codeWithMe.model.v.d(6708250006686022931L, key);
                           Object wrapped;
                           try {
                              wrapped = wrap.invoke(null, wrapArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           Object[] addArgs = com.jetbrains.codeWithMe.model.v.a(wrapped);
                           Method add = com.jetbrains.codeWithMe.model.v.d(6736673060884189369L, key);
                           try {
                              add.invoke(result, addArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        }
                     } catch (IllegalStateException e) {
                        throw a(e);
                     }
                  }
                  if (state == null) {
                     restart = 1;
                     continue;
                  }
                  break;
               }
               try {
                  if (key > 0L && resultIterator == null) {
                     Object[] errorArgs = com.jetbrains.codeWithMe.model.v.a(9);
                     Method reporter = com.jetbrains.codeWithMe.model.v.d(6705407823751498795L, key);
                     try {
                        reporter.invoke(null, errorArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
                  return resultIterator;
               } catch (IllegalStateException e) {
                  throw a(e);
               }
            }
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Builds the message for the given case and throws IllegalArgumentException for cases 1, 7 and 8,
   // IllegalStateException otherwise.
   private static void c(int reason) {
      long seed = 46481227641595L;
      String[] state = cK.l();
      String format;
      formatChosen: {
         try {
            switch (reason) {
               case 1:
               case 7:
               case 8:
                  break;
               default:
                  format = b(1091550960 - 10381, 1091550960 - 15424, (int) seed);
                  break formatChosen;
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         format = b(1091550960 - 10382, 1091550960 + 1320, (int) seed);
      }
      int argCount;
      sized: {
         IllegalStateException failure;
         try {
            argCount = reason;
            if (state == null) {
               break sized;
            }
            switch (argCount) {
               case 1:
               case 7:
               case 8:
                  argCount = 3;
                  break sized;
               default:
                  break;
            }
         } catch (IllegalStateException ex) {
            try {
               throw a(ex);
            } catch (IllegalStateException wrapped) {
               failure = wrapped;
               throw a(failure);
            }
         }
         try {
            argCount = 2;
            break sized;
         } catch (IllegalStateException ex) {
            failure = ex;
         }
         throw a(failure);
      }
      Object[] args;
      firstArgSet: {
         IllegalStateException failure;
         firstArgCase8: {
            IllegalStateException pending;
            firstArgFailed8: {
               firstArgCase1: {
                  IllegalStateException caught;
                  firstArgFailed1: {
                     try {
                        args = new Object[argCount];
                        if (state == null) {
                           break firstArgSet;
                        }
                        switch (reason) {
                           case 1:
                           case 7:
                              break firstArgCase1;
                           case 8:
                              break firstArgCase8;
                           default:
                              break;
                        }
                     } catch (IllegalStateException ex) {
                        try {
                           throw a(ex);
                        } catch (IllegalStateException wrapped) {
                           caught = wrapped;
                           break firstArgFailed1;
                        }
                     }
                     try {
                        try {
                           args[0] = b(1091550960 - 10379, -1091550960 - -2360, (int) seed);
                           if (state == null) {
                              break firstArgCase1;
                           }
                           break firstArgSet;
                        } catch (IllegalStateException ex) {
                           caught = ex;
                        }
                     } catch (IllegalStateException ex) {
                        pending = ex;
                        break firstArgFailed8;
                     }
                  }
                  try {
                     throw a(caught);
                  } catch (IllegalStateException ex) {
                     pending = ex;
                     break firstArgFailed8;
                  }
               }
               try {
                  try {
                     args[0] = b(1091550960 - 10380, 1091550960 - 2242, (int) seed);
                     if (state == null) {
                        break firstArgCase8;
                     }
                     break firstArgSet;
                  } catch (IllegalStateException ex) {
                     pending = ex;
                  }
               } catch (IllegalStateException ex) {
                  failure = ex;
                  throw a(failure);
               }
            }
            try {
               throw a(pending);
            } catch (IllegalStateException ex) {
               failure = ex;
               throw a(failure);
            }
         }
         try {
            args[0] = b(1091550960 - 10377, -1091550960 - -12643, (int) seed);
            break firstArgSet;
         } catch (IllegalStateException ex) {
            failure = ex;
         }
         throw a(failure);
      }
      secondArgSet: {
         IllegalStateException failure;
         secondArgCase9: {
            IllegalStateException pending;
            secondArgFailed9: {
               secondArgCase6: {
                  IllegalStateException caught;
                  secondArgFailed6: {
                     secondArgCase4: {
                        IllegalStateException raised;
                        secondArgFailed4: {
                           secondArgCase2: {
                              IllegalStateException thrown;
                              secondArgFailed2: {
                                 try {
                                    switch (reason) {
                                       case 1:
                                       case 7:
                                       case 8:
                                          break;
                                       case 2:
                                       case 3:
                                          break secondArgCase2;
                                       case 4:
                                       case 5:
                                          break secondArgCase4;
                                       case 6:
                                          break secondArgCase6;
                                       case 9:
                                          break secondArgCase9;
                                       default:
                                          args[1] = b(1091550960 - 10378, 1091550960 + 16088, (int) seed);
                                          if (state == null) {
                                             break;
                                          }
                                          break secondArgSet;
                                    }
                                 } catch (IllegalStateException ex) {
                                    try {
                                       throw a(ex);
                                    } catch (IllegalStateException wrapped) {
                                       thrown = wrapped;
                                       break secondArgFailed2;
                                    }
                                 }
                                 try {
                                    try {
                                       args[1] = b(1091550960 - 10375, 1091550960 + 12554, (int) seed);
                                       if (state == null) {
                                          break secondArgCase2;
                                       }
                                       break secondArgSet;
                                    } catch (IllegalStateException ex) {
                                       thrown = ex;
                                    }
                                 } catch (IllegalStateException ex) {
                                    raised = ex;
                                    break secondArgFailed4;
                                 }
                              }
                              try {
                                 throw a(thrown);
                              } catch (IllegalStateException ex) {
                                 raised = ex;
                                 break secondArgFailed4;
                              }
                           }
                           try {
                              try {
                                 args[1] = b(1091550960 - 10376, -1091550960 - -2019, (int) seed);
                                 if (state == null) {
                                    break secondArgCase4;
                                 }
                                 break secondArgSet;
                              } catch (IllegalStateException ex) {
                                 raised = ex;
                              }
                           } catch (IllegalStateException ex) {
                              caught = ex;
                              break secondArgFailed6;
                           }
                        }
                        try {
                           throw a(raised);
                        } catch (IllegalStateException ex) {
                           caught = ex;
                           break secondArgFailed6;
                        }
                     }
                     try {
                        try {
                           args[1] = b(1091550960 - 10373, 1091550960 - 7620, (int) seed);
                           if (state == null) {
                              break secondArgCase6;
                           }
                           break secondArgSet;
                        } catch (IllegalStateException ex) {
                           caught = ex;
                        }
                     } catch (IllegalStateException ex) {
                        pending = ex;
                        break secondArgFailed9;
                     }
                  }
                  try {
                     throw a(caught);
                  } catch (IllegalStateException ex) {
                     pending = ex;
                     break secondArgFailed9;
                  }
               }
               try {
                  try {
                     args[1] = b(1091550960 - 10374, 1091550960 - 8758, (int) seed);
                     if (state == null) {
                        break secondArgCase9;
                     }
                     break secondArgSet;
                  } catch (IllegalStateException ex) {
                     pending = ex;
                  }
               } catch (IllegalStateException ex) {
                  failure = ex;
                  throw a(failure);
               }
            }
            try {
               throw a(pending);
            } catch (IllegalStateException ex) {
               failure = ex;
               throw a(failure);
            }
         }
         try {
            args[1] = b(1091550960 - 10371, 1091550960 - 200, (int) seed);
            break secondArgSet;
         } catch (IllegalStateException ex) {
            failure = ex;
         }
         throw a(failure);
      }
      thirdArgSet: {
         IllegalStateException failure;
         thirdArgCase8: {
            IllegalStateException pending;
            thirdArgFailed8: {
               thirdArgCase7: {
                  IllegalStateException caught;
                  thirdArgFailed7: {
                     try {
                        switch (reason) {
                           case 1:
                              break;
                           case 7:
                              break thirdArgCase7;
                           case 8:
                              break thirdArgCase8;
                           default:
                              if (state == null) {
                                 break;
                              }
                              break thirdArgSet;
                        }
                     } catch (IllegalStateException ex) {
                        try {
                           throw a(ex);
                        } catch (IllegalStateException wrapped) {
                           caught = wrapped;
                           break thirdArgFailed7;
                        }
                     }
                     try {
                        try {
                           args[2] = b(1091550960 - 10372, 1091550960 + 3346, (int) seed);
                           if (state == null) {
                              break thirdArgCase7;
                           }
                           break thirdArgSet;
                        } catch (IllegalStateException ex) {
                           caught = ex;
                        }
                     } catch (IllegalStateException ex) {
                        pending = ex;
                        break thirdArgFailed8;
                     }
                  }
                  try {
                     throw a(caught);
                  } catch (IllegalStateException ex) {
                     pending = ex;
                     break thirdArgFailed8;
                  }
               }
               try {
                  try {
                     args[2] = b(1091550960 - 10369, -1091550960 - 7031, (int) seed);
                     if (state == null) {
                        break thirdArgCase8;
                     }
                     break thirdArgSet;
                  } catch (IllegalStateException ex) {
                     pending = ex;
                  }
               } catch (IllegalStateException ex) {
                  failure = ex;
                  throw a(failure);
               }
            }
            try {
               throw a(pending);
            } catch (IllegalStateException ex) {
               failure = ex;
               throw a(failure);
            }
         }
         try {
            args[2] = b(1091550960 - 10370, -1091550960 - -6116, (int) seed);
            break thirdArgSet;
         } catch (IllegalStateException ex) {
            failure = ex;
         }
         throw a(failure);
      }
      RuntimeException error;
      built: {
         String message;
         try {
            message = String.format(format, args);
            switch (reason) {
               case 1:
               case 7:
               case 8:
                  break;
               default:
                  error = new IllegalStateException(message);
                  break built;
            }
         } catch (IllegalStateException ex) {
            throw a(ex);
         }
         error = new IllegalArgumentException(message);
      }
      throw error;
   }

   private static IllegalStateException a(IllegalStateException e) {
      return e;
   }

   // Decodes the string at the slot derived from the arguments and caches it.
   private static String b(int slotKey, int xorSeed, int seed) {
      int slot = (slotKey ^ seed ^ 0x649a) & 0xffff;
      if (e[slot] == null) {
         char[] chars = b[slot].toCharArray();
         int base;
         switch (chars[0] & 0xff) {
            case 0: base = 177; break;
            case 1: base = 215; break;
            case 2: base = 75; break;
            case 3: base = 39; break;
            case 4: base = 109; break;
            case 5: base = 235; break;
            case 6: base = 136; break;
            case 7: base = 103; break;
            case 8: base = 98; break;
            case 9: base = 31; break;
            case 10: base = 166; break;
            case 11: base = 55; break;
            case 12: base = 53; break;
            case 13: base = 34; break;
            case 14: base = 239; break;
            case 15: base = 6; break;
            case 16: base = 218; break;
            case 17: base = 97; break;
            case 18: base = 20; break;
            case 19: base = 219; break;
            case 20: base = 64; break;
            case 21: base = 0; break;
            case 22: base = 172; break;
            case 23: base = 251; break;
            case 24: base = 14; break;
            case 25: base = 163; break;
            case 26: base = 228; break;
            case 27: base = 154; break;
            case 28: base = 243; break;
            case 29: base = 10; break;
            case 30: base = 146; break;
            case 31: base = 59; break;
            case 32: base = 13; break;
            case 33: base = 70; break;
            case 34: base = 205; break;
            case 35: base = 125; break;
            case 36: base = 107; break;
            case 37: base = 229; break;
            case 38: base = 62; break;
            case 39: base = 155; break;
            case 40: base = 40; break;
            case 41: base = 227; break;
            case 42: base = 160; break;
            case 43: base = 88; break;
            case 44: base = 91; break;
            case 45: base = 50; break;
            case 46: base = 131; break;
            case 47: base = 151; break;
            case 48: base = 1; break;
            case 49: base = 66; break;
            case 50: base = 196; break;
            case 51: base = 56; break;
            case 52: base = 200; break;
            case 53: base = 222; break;
            case 54: base = 108; break;
            case 55: base = 133; break;
            case 56: base = 162; break;
            case 57: base = 24; break;
            case 58: base = 134; break;
            case 59: base = 5; break;
            case 60: base = 179; break;
            case 61: base = 87; break;
            case 62: base = 104; break;
            case 63: base = 65; break;
            case 64: base = 19; break;
            case 65: base = 129; break;
            case 66: base = 48; break;
            case 67: base = 33; break;
            case 68: base = 99; break;
            case 69: base = 69; break;
            case 70: base = 174; break;
            case 71: base = 8; break;
            case 72: base = 139; break;
            case 73: base = 217; break;
            case 74: base = 121; break;
            case 75: base = 231; break;
            case 76: base = 73; break;
            case 77: base = 106; break;
            case 78: base = 141; break;
            case 79: base = 252; break;
            case 80: base = 94; break;
            case 81: base = 189; break;
            case 82: base = 120; break;
            case 83: base = 93; break;
            case 84: base = 127; break;
            case 85: base = 150; break;
            case 86: base = 147; break;
            case 87: base = 72; break;
            case 88: base = 202; break;
            case 89: base = 128; break;
            case 90: base = 113; break;
            case 91: base = 138; break;
            case 92: base = 27; break;
            case 93: base = 71; break;
            case 94: base = 90; break;
            case 95: base = 46; break;
            case 96: base = 170; break;
            case 97: base = 149; break;
            case 98: base = 25; break;
            case 99: base = 203; break;
            case 100: base = 242; break;
            case 101: base = 169; break;
            case 102: base = 37; break;
            case 103: base = 246; break;
            case 104: base = 238; break;
            case 105: base = 249; break;
            case 106: base = 95; break;
            case 107: base = 43; break;
            case 108: base = 214; break;
            case 109: base = 77; break;
            case 110: base = 168; break;
            case 111: base = 194; break;
            case 112: base = 245; break;
            case 113: base = 96; break;
            case 114: base = 144; break;
            case 115: base = 195; break;
            case 116: base = 51; break;
            case 117: base = 233; break;
            case 118: base = 9; break;
            case 119: base = 221; break;
            case 120: base = 45; break;
            case 121: base = 213; break;
            case 122: base = 248; break;
            case 123: base = 143; break;
            case 124: base = 105; break;
            case 125: base = 187; break;
            case 126: base = 42; break;
            case 127: base = 223; break;
            case 128: base = 117; break;
            case 129: base = 22; break;
            case 130: base = 192; break;
            case 131: base = 175; break;
            case 132: base = 80; break;
            case 133: base = 247; break;
            case 134: base = 211; break;
            case 135: base = 193; break;
            case 136: base = 11; break;
            case 137: base = 114; break;
            case 138: base = 23; break;
            case 139: base = 165; break;
            case 140: base = 110; break;
            case 141: base = 212; break;
            case 142: base = 164; break;
            case 143: base = 60; break;
            case 144: base = 253; break;
            case 145: base = 30; break;
            case 146: base = 86; break;
            case 147: base = 63; break;
            case 148: base = 173; break;
            case 149: base = 38; break;
            case 150: base = 111; break;
            case 151: base = 159; break;
            case 152: base = 2; break;
            case 153: base = 35; break;
            case 154: base = 26; break;
            case 155: base = 236; break;
            case 156: base = 191; break;
            case 157: base = 126; break;
            case 158: base = 85; break;
            case 159: base = 197; break;
            case 160: base = 161; break;
            case 161: base = 81; break;
            case 162: base = 67; break;
            case 163: base = 112; break;
            case 164: base = 255; break;
            case 165: base = 116; break;
            case 166: base = 167; break;
            case 167: base = 240; break;
            case 168: base = 84; break;
            case 169: base = 142; break;
            case 170: base = 61; break;
            case 171: base = 158; break;
            case 172: base = 119; break;
            case 173: base = 54; break;
            case 174: base = 29; break;
            case 175: base = 28; break;
            case 176: base = 15; break;
            case 177: base = 68; break;
            case 178: base = 78; break;
            case 179: base = 49; break;
            case 180: base = 226; break;
            case 181: base = 190; break;
            case 182: base = 36; break;
            case 183: base = 137; break;
            case 184: base = 198; break;
            case 185: base = 216; break;
            case 186: base = 130; break;
            case 187: base = 92; break;
            case 188: base = 21; break;
            case 189: base = 183; break;
            case 190: base = 132; break;
            case 191: base = 16; break;
            case 192: base = 206; break;
            case 193: base = 153; break;
            case 194: base = 232; break;
            case 195: base = 171; break;
            case 196: base = 204; break;
            case 197: base = 250; break;
            case 198: base = 241; break;
            case 199: base = 157; break;
            case 200: base = 115; break;
            case 201: base = 41; break;
            case 202: base = 180; break;
            case 203: base = 18; break;
            case 204: base = 32; break;
            case 205: base = 178; break;
            case 206: base = 7; break;
            case 207: base = 76; break;
            case 208: base = 208; break;
            case 209: base = 79; break;
            case 210: base = 57; break;
            case 211: base = 3; break;
            case 212: base = 135; break;
            case 213: base = 44; break;
            case 214: base = 148; break;
            case 215: base = 182; break;
            case 216: base = 82; break;
            case 217: base = 74; break;
            case 218: base = 220; break;
            case 219: base = 186; break;
            case 220: base = 122; break;
            case 221: base = 254; break;
            case 222: base = 201; break;
            case 223: base = 83; break;
            case 224: base = 12; break;
            case 225: base = 4; break;
            case 226: base = 58; break;
            case 227: base = 237; break;
            case 228: base = 89; break;
            case 229: base = 244; break;
            case 230: base = 124; break;
            case 231: base = 176; break;
            case 232: base = 17; break;
            case 233: base = 184; break;
            case 234: base = 225; break;
            case 235: base = 102; break;
            case 236: base = 210; break;
            case 237: base = 47; break;
            case 238: base = 123; break;
            case 239: base = 185; break;
            case 240: base = 209; break;
            case 241: base = 52; break;
            case 242: base = 234; break;
            case 243: base = 181; break;
            case 244: base = 100; break;
            case 245: base = 156; break;
            case 246: base = 188; break;
            case 247: base = 118; break;
            case 248: base = 101; break;
            case 249: base = 145; break;
            case 250: base = 140; break;
            case 251: base = 152; break;
            case 252: base = 230; break;
            case 253: base = 207; break;
            case 254: base = 199; break;
            default: base = 224; break;
         }
         int offset = base;
         int mixed;
         int evenKey = ((mixed = xorSeed ^ seed) & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int i = 0; i < chars.length; i++) {
            int parity = i % 2;
            int at = i;
            char current = chars[at];
            if (parity == 0) {
               chars[at] = (char) (current ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[at] = (char) (current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }
         e[slot] = new String(chars).intern();
      }
      return e[slot];
   }

   // Throws the given throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
