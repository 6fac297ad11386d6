/*
 * Handles the two lx callbacks for a cd value (called ticket) that an lH owner waits on, sharing
 * state through Ref holders and owner members reached by v.c lookups. l(Application) first calls a
 * method on a member of the owner with false. It may then fetch a ticket, store it in a Ref, and
 * build a message from the lM failure in another Ref, chosen by its type (c8, cY, cm or lD). Next
 * it applies and installs the ticket, shows an ERROR notification, or hands title, text and
 * settings to a cK manager, and on some paths reports two ticket values to the owner. l(long)
 * repeats the first step and then does only that report.
 */
package com.intellij.ide.l.c;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Instances carry the owner and the captured values given to the constructor; both callbacks take
 * every other value they need at call time through v.c lookups on this object or on the owner.
 */
class g implements com.intellij.ide.l.l.lx {

   /**
    * These four final fields and this$0 are set once by the constructor and not reassigned; the
    * two Ref fields are holders whose contents can change after construction.
    */
   final Ref val$errorRef;
   final boolean val$allowOldTicketReuse;
   final String val$serverUrl;
   final Ref val$newLicenseRef;
   /**
    * The owning lH given to the constructor.
    */
   final lH this$0;
   /**
    * Decoded strings built by the static initializer, one entry per chunk of the packed text;
    * a(int, int, int) decodes a second time from these entries.
    */
   private static final String[] a;
   /**
    * Per-slot cache for a(int, int, int), created with three entries like a; a null entry means
    * that slot has not been decoded yet, and once filled it is returned as is.
    */
   private static final String[] b;

   // Decodes the packed string table.
   static {
      // count is the index of the next free entry; each finished chunk takes one entry of the
      // three, in the order the chunks appear in packed.
      String[] table = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // The first chunk's length is fixed at 80 ('P'); every later chunk's length is read from the
      // single character that sits just before that chunk in packed.
      char chunkLength = 'P';
      // offset starts one before the text because the loop increments it before each substring;
      // later, after offset is advanced to a length character, that same increment steps past it
      // to the chunk's first character.
      int offset = -1;
      chunks: while (true) {
         offset++;
         char[] chunk = packed.substring(offset, offset + chunkLength).toCharArray();
         int chunkSize = chunk.length;
         int pos = 0;
         int end = chunkSize;
         char[] chars = chunk;
         // seed is combined with a mask picked by position to form the XOR key for each character;
         // pos starts again at 0 for every chunk, so the mask cycle restarts too.
         int seed = 125;
         int phase;
         // A chunk of one character is decoded before the bounds test, and a longer chunk starts
         // with the test; on both paths each character of the chunk is decoded exactly once before
         // the chunk is stored.
         if (chunkSize <= 1) {
            phase = 0;
         } else {
            phase = 1;
         }
         while (true) {
            if (phase == 0) {
               int key = seed;
               char[] target = chars;
               int index = pos;
               while (true) {
                  char[] out = target;
                  int outIndex = index;
                  int outKey = key;
                  char ch = target[index];
                  int mask;
                  // The mask cycles with period 7 over the position. Example: at pos 3 the mask is
                  // 102, so the key is 125 ^ 102 = 27; at pos 0 it is 125 ^ 63 = 66, and pos 7
                  // reuses 63.
                  switch (pos % 7) {
                     case 0:
                        mask = 63;
                        break;
                     case 1:
                        mask = 100;
                        break;
                     case 2:
                        mask = 11;
                        break;
                     case 3:
                        mask = 102;
                        break;
                     case 4:
                        mask = 9;
                        break;
                     case 5:
                        mask = 84;
                        break;
                     default:
                        mask = 97;
                        break;
                  }
                  // The character is XORed in place inside the chunk's own char array, so after
                  // the last position the array holds the decoded text and needs no copy.
                  out[outIndex] = (char) (ch ^ (outKey ^ mask));
                  pos++;
                  // seed stays 125, which is not zero, so this inner loop leaves after one
                  // character and control returns to the bounds test in phase 1.
                  if (seed != 0) {
                     break;
                  }
                  key = seed;
                  target = chars;
                  index = seed;
               }
               phase = 1;
               continue;
            }
            int limit = end;
            char[] current = chars;
            int currentSeed = seed;
            end = limit;
            // Once pos reaches the chunk length, the whole chunk is decoded; it is interned and
            // stored in the next table entry before the next chunk is read.
            if (limit <= pos) {
               String decoded = new String(chars).intern();
               int savedEnd = end;
               table[count++] = decoded;
               // offset now points at the length character of the next chunk; if it is still
               // inside packed, that character becomes chunkLength and the outer loop starts
               // again, and the loop's pre-increment skips the length character.
               if ((offset += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(offset);
                  break;
               }
               // Past the last chunk the table is published as a, and b is created with the same
               // three slots so that a(int, int, int) can cache into it.
               a = table;
               b = new String[3];
               break chunks;
            }
            phase = 0;
         }
      }
   }

   /**
    * Stores the arguments only; no lookup or call happens until one of the callbacks runs.
    */
   g(lH owner, Ref errorRef, boolean allowOldTicketReuse, String serverUrl, Ref newLicenseRef) {
      this$0 = owner;
      val$errorRef = errorRef;
      val$allowOldTicketReuse = allowOldTicketReuse;
      val$serverUrl = serverUrl;
      val$newLicenseRef = newLicenseRef;
   }

   // Fields and methods are resolved reflectively from encoded keys.
   @Override
   public void l(Application application) {
      // The method runs in fixed stages: a first call on an owner member, an optional fetch,
      // choosing the message text, reading the stored ticket, an optional apply, then install and
      // notify or a hand-off to cK, and last an optional report. The null test on flagsCopy picks
      // between two sets of branches at almost every stage.
      try {
         // Each derived key below is this base XORed with a constant, and the same base is passed
         // as the second argument of every v.c and v.d lookup, so changing it changes every lookup
         // and every derived key.
         long key = 28356750926996L;
         long ticketKey = key ^ 0x6b4fbb598022L;
         long messageKey = key ^ 0x51f28e7adaffL;
         long bundleKey = key ^ 0x3727eab38ac5L;
         // The high half is the top 32 bits and the low half the bottom 32 bits; for
         // 0x0000000500000007 the high half is 5 and the low half 7. Shifting left then unsigned
         // right by 32 clears the upper half. Several calls below take both halves as separate int
         // arguments, not always next to each other.
         int bundleKeyHigh = (int) (bundleKey >>> 32);
         int bundleKeyLow = (int) (bundleKey << 32 >>> 32);
         long limitKey = key ^ 0x379fac3bcffbL;
         long limitMessageKey = key ^ 0x1f236c4ad34bL;
         long checkKey = key ^ 0x2af7b8b9fce0L;
         int checkKeyHigh = (int) (checkKey >>> 32);
         int checkKeyLow = (int) (checkKey << 32 >>> 32);
         long applyKey = key ^ 0x3d7b38e3440L;
         int applyKeyHigh = (int) (applyKey >>> 32);
         int applyKeyLow = (int) (applyKey << 32 >>> 32);
         long resetKey = key ^ 0x794334c4719aL;
         long installKey = key ^ 0x237526e9abedL;
         long notifyKey = key ^ 0x2b534c521369L;
         long expireKey = key ^ 0x681cae8fd02eL;
         long statusKey = key ^ 0x35e38943f8fL;
         long stateKey = key ^ 0x6ace7d5a0345L;
         int stateKeyHigh = (int) (stateKey >>> 32);
         int stateKeyLow = (int) (stateKey << 32 >>> 32);
         long activateKey = key ^ 0x5ec235a5badfL;
         int activateKeyHigh = (int) (activateKey >>> 32);
         int activateKeyLow = (int) (activateKey << 32 >>> 32);
         long fromKey = key ^ 0x62a81bbf6677L;
         int fromKeyHigh = (int) (fromKey >>> 32);
         int fromKeyLow = (int) (fromKey << 32 >>> 32);
         long toKey = key ^ 0x192b05144bceL;
         int toKeyHigh = (int) (toKey >>> 32);
         int toKeyLow = (int) (toKey << 32 >>> 32);
         long reportKey = key ^ 0x428c391d7c17L;
         int reportKeyHigh = (int) (reportKey >>> 32);
         int reportKeyLow = (int) (reportKey << 32 >>> 32);
         // The first step of the callback, before any Ref is read: a member of the owner is called
         // with the Object[] that v.a returns for false. l(long) starts with the same pattern.
         Object owner = com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L, key).get(this);
         Object ownerState = com.jetbrains.codeWithMe.model.v.c(-1911535995074316078L, key).get(owner);
         Object[] flagArgs = com.jetbrains.codeWithMe.model.v.a(false);
         Method call = com.jetbrains.codeWithMe.model.v.d(-1939230358762136950L, key);
         try {
            call.invoke(ownerState, flagArgs);
         } catch (InvocationTargetException e) {
            // Unwrapping the invocation exception lets the invoked code's own exception reach the
            // lm and L handlers and the outer Throwable handler, instead of arriving as a
            // reflection wrapper.
            throw e.getTargetException();
         }
         // failure is read once and used by every type test below; if the Ref holds null, no
         // instanceof test matches, so no type-based message text is chosen.
         lM failure = (lM) ((Ref) com.jetbrains.codeWithMe.model.v.c(-1779811256716743094L, key).get(this)).get();
         // Only the nullness of this result is used; each later flagsCopy == null test switches to
         // the other branch set.
         String[] flags = cK.l();
         String content = null;
         String[] flagsCopy = flags;
         // This block fills content only on the path where a fetch is tried, gives no ticket, and
         // the failure type allows a message; any break out of resolve leaves content null for the
         // next stage.
         resolve: {
            boolean matches;
            reuseCheck: {
               lm thrown;
               try {
                  if (false) {
                     throw (lm) null;
                  }
                  // With non-null flags, a false value here skips the fetch entirely by leaving
                  // resolve; with null flags the value is kept and decides alone whether the fetch
                  // runs.
                  matches = com.jetbrains.codeWithMe.model.v.c(-1779696595004350395L, key).getBoolean(this);
                  if (flagsCopy == null) {
                     break reuseCheck;
                  }
                  try {
                     if (false) {
                        throw (lm) null;
                     }
                     // With non-null flags the fetch therefore runs only when the boolean read
                     // from this is true and failure is a c8 or an lD; c8 is tested first, and a
                     // c8 goes straight to the fetch without the lD test.
                     if (matches) {
                        matches = failure instanceof c8;
                        break reuseCheck;
                     }
                     break resolve;
                  } catch (lm caught) {
                     thrown = caught;
                  }
               } catch (lm caught) {
                  try {
                     throw a(caught);
                  } catch (lm inner) {
                     thrown = inner;
                  }
               }
               throw a(thrown);
            }
            // When matches is already true because failure is a c8, this block is skipped;
            // otherwise failure is tested for lD, and a false result leaves resolve with content
            // null.
            limitCheck: {
               limitTest: {
                  lm thrown;
                  try {
                     if (false) {
                        throw (lm) null;
                     }
                     if (flagsCopy == null) {
                        break limitTest;
                     }
                     try {
                        if (false) {
                           throw (lm) null;
                        }
                        if (!matches) {
                           matches = failure instanceof lD;
                           break limitTest;
                        }
                        break limitCheck;
                     } catch (lm caught) {
                        thrown = caught;
                     }
                  } catch (lm caught) {
                     try {
                        throw a(caught);
                     } catch (lm inner) {
                        thrown = inner;
                     }
                  }
                  throw a(thrown);
               }
               if (!matches) {
                  break resolve;
               }
            }
            // Both start as null so that a fetch that returns normally leaves reason null, and a
            // fetch that throws leaves ticket null.
            cd ticket = null;
            String reason = null;
            try {
               // The fetch calls a method on the same owner read at the start, passing a value
               // read from this and ticketKey; its result is cast to cd.
               Object result = com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L, key).get(this);
               Object[] args = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-1779695421064834342L,
                     key).get(this), ticketKey);
               Method step = com.jetbrains.codeWithMe.model.v.d(-1916760373804225999L, key);
               try {
                  ticket = (cd) step.invoke(result, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (lm thrown) {
               Object[] args = com.jetbrains.codeWithMe.model.v.d();
               Method step = com.jetbrains.codeWithMe.model.v.d(-1779617346325074130L, key);
               try {
                  reason = (String) step.invoke(thrown, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (L problem) {
               reason = problem.getMessage();
            }
            lM current;
            formatFailure: {
               lm thrown;
               lm caught;
               recordTicket: {
                  try {
                     ((Ref) com.jetbrains.codeWithMe.model.v.c(-1779493825204605528L, key).get(this)).set(ticket);
                     // The fetched value, null or not, is set into the Ref before this test, so
                     // the stored-ticket read in the next stage sees it. A non-null ticket ends
                     // this stage with content still null.
                     if (ticket != null) {
                        break resolve;
                     }
                     current = failure;
                     if (flagsCopy == null) {
                        break formatFailure;
                     }
                  } catch (lm inner) {
                     try {
                        throw a(inner);
                     } catch (lm nested) {
                        thrown = nested;
                        break recordTicket;
                     }
                  }
                  try {
                     if (false) {
                        throw (lm) null;
                     }
                     try {
                        if (false) {
                           throw (lm) null;
                        }
                        // With non-null flags, only a c8 failure gets its message built here with
                        // the fetch's reason; every other type leaves content null for the type
                        // checks that follow.
                        if (!(current instanceof c8)) {
                           break resolve;
                        }
                        current = failure;
                        break formatFailure;
                     } catch (lm inner) {
                        thrown = inner;
                     }
                  } catch (lm inner) {
                     caught = inner;
                     throw a(caught);
                  }
               }
               try {
                  throw a(thrown);
               } catch (lm inner) {
                  caught = inner;
               }
               throw a(caught);
            }
            // The message is built by a static call taking the failure, the reason (null when the
            // fetch returned null without throwing) and messageKey; the same call shape is reused
            // below with other second arguments.
            Object[] args = com.jetbrains.codeWithMe.model.v.a(current, reason, messageKey);
            Method step = com.jetbrains.codeWithMe.model.v.d(-1916652332942809502L, key);
            try {
               content = (String) step.invoke(null, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         Object result;
         // The second stage fills content from the failure type when the first gave none, then
         // sets result to what the ticket Ref holds; when content is already set it goes straight
         // to that read.
         pickTicket: {
            storedTicket: {
               lm thrown;
               lm caught;
               describe: {
                  try {
                     if (false) {
                        throw (lm) null;
                     }
                     // With null flags the stage ends here and result is content itself; with
                     // non-null flags a non-null content skips all type checks.
                     result = content;
                     if (flagsCopy == null) {
                        break pickTicket;
                     }
                     if (result != null) {
                        break storedTicket;
                     }
                  } catch (lm inner) {
                     try {
                        throw a(inner);
                     } catch (lm nested) {
                        thrown = nested;
                        break describe;
                     }
                  }
                  boolean matches;
                  requestCase: {
                     lm inner;
                     notRequest: {
                        try {
                           if (false) {
                              throw (lm) null;
                           }
                           try {
                              if (false) {
                                 throw (lm) null;
                              }
                              // The types are tested in a fixed order, c8, cY, cm, then lD, and
                              // the first match sets content and leaves; a failure that is an
                              // instance of more than one type gets the text of the earliest.
                              matches = failure instanceof c8;
                              if (flagsCopy == null) {
                                 break requestCase;
                              }
                           } catch (lm nested) {
                              thrown = nested;
                              break describe;
                           }
                           if (!matches) {
                              break notRequest;
                           }
                        } catch (lm nested) {
                           caught = nested;
                           throw a(caught);
                        }
                        // For c8 the message is built with a null reason, because the fetch's
                        // reason is only kept inside the first stage.
                        Object[] args = com.jetbrains.codeWithMe.model.v.a(failure, null, messageKey);
                        Method step = com.jetbrains.codeWithMe.model.v.d(-1916652332942809502L, key);
                        try {
                           content = (String) step.invoke(null, args);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        try {
                           if (false) {
                              throw (lm) null;
                           }
                           if (flagsCopy != null) {
                              break storedTicket;
                           }
                        } catch (lm nested) {
                           inner = nested;
                           throw a(inner);
                        }
                     }
                     try {
                        if (false) {
                           throw (lm) null;
                        }
                        // Reached only when failure is not a c8; matches now tells whether it is a
                        // cY and drives the next block.
                        matches = failure instanceof cY;
                        break requestCase;
                     } catch (lm nested) {
                        inner = nested;
                     }
                     throw a(inner);
                  }
                  missingCase: {
                     lm inner;
                     notMissing: {
                        try {
                           if (false) {
                              throw (lm) null;
                           }
                           if (flagsCopy == null) {
                              break missingCase;
                           }
                           if (!matches) {
                              break notMissing;
                           }
                        } catch (lm nested) {
                           throw a(nested);
                        }
                        // For cY a string is first looked up by a static call taking the two
                        // halves of bundleKey, a string from a(int, int, int) with (int) key as
                        // its seed, and an empty Object[]; that value is the second argument of
                        // the message call.
                        Object[] args = com.jetbrains.codeWithMe.model.v.a(bundleKeyHigh, bundleKeyLow,
                              a(-1376890350 - -(char) -8463, -1376890350 - -(char) -10557, (int) key),
                              new Object[0]);
                        Method step = com.jetbrains.codeWithMe.model.v.d(-1877975125466731300L, key);
                        Object value;
                        try {
                           value = step.invoke(null, args);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] nextArgs = com.jetbrains.codeWithMe.model.v.a(failure, value, messageKey);
                        Method nextStep = com.jetbrains.codeWithMe.model.v.d(-1916652332942809502L, key);
                        try {
                           content = (String) nextStep.invoke(null, nextArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        try {
                           if (false) {
                              throw (lm) null;
                           }
                           if (flagsCopy != null) {
                              break storedTicket;
                           }
                        } catch (lm nested) {
                           inner = nested;
                           throw a(inner);
                        }
                     }
                     try {
                        if (false) {
                           throw (lm) null;
                        }
                        matches = failure instanceof cm;
                        break missingCase;
                     } catch (lm nested) {
                        inner = nested;
                     }
                     throw a(inner);
                  }
                  otherCase: {
                     lm inner;
                     lm nested;
                     otherFailure: {
                        notOther: {
                           try {
                              if (false) {
                                 throw (lm) null;
                              }
                              if (flagsCopy == null) {
                                 break otherCase;
                              }
                              if (!matches) {
                                 break notOther;
                              }
                           } catch (lm deeper) {
                              throw a(deeper);
                           }
                           // For cm the same lookup and message call run with other first two
                           // arguments to a(int, int, int), so a different slot of the string
                           // table is used.
                           Object[] args = com.jetbrains.codeWithMe.model.v.a(bundleKeyHigh, bundleKeyLow,
                                 a(-1376890350 - -(char) -8464, -1376759280 + -(char) -2939, (int) key),
                                 new Object[0]);
                           Method step = com.jetbrains.codeWithMe.model.v.d(-1877975125466731300L, key);
                           Object value;
                           try {
                              value = step.invoke(null, args);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           Object[] nextArgs = com.jetbrains.codeWithMe.model.v.a(failure, value, messageKey);
                           Method nextStep = com.jetbrains.codeWithMe.model.v.d(-1916652332942809502L, key);
                           try {
                              content = (String) nextStep.invoke(null, nextArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           try {
                              if (false) {
                                 throw (lm) null;
                              }
                              if (flagsCopy != null) {
                                 break storedTicket;
                              }
                           } catch (lm deeper) {
                              inner = deeper;
                              break otherFailure;
                           }
                        }
                        try {
                           if (false) {
                              throw (lm) null;
                           }
                           try {
                              if (false) {
                                 throw (lm) null;
                              }
                              result = failure;
                              if (flagsCopy == null) {
                                 break pickTicket;
                              }
                           } catch (lm deeper) {
                              inner = deeper;
                              break otherFailure;
                           }
                           matches = result instanceof lD;
                           break otherCase;
                        } catch (lm deeper) {
                           nested = deeper;
                           throw a(nested);
                        }
                     }
                     try {
                        throw a(inner);
                     } catch (lm deeper) {
                        nested = deeper;
                     }
                     throw a(nested);
                  }
                  // For lD the message combines the exception's getMessage() with a value read
                  // from a method on the lD called with limitKey; both go to a different static
                  // call together with limitMessageKey.
                  if (matches) {
                     lD limit = (lD) failure;
                     String message = limit.getMessage();
                     Object[] args = com.jetbrains.codeWithMe.model.v.a(limitKey);
                     Method step = com.jetbrains.codeWithMe.model.v.d(-1917047246680218802L, key);
                     Object value;
                     try {
                        value = step.invoke(limit, args);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Object[] nextArgs = com.jetbrains.codeWithMe.model.v.a(message, limitMessageKey, value);
                     Method nextStep = com.jetbrains.codeWithMe.model.v.d(-1779431034293565953L, key);
                     try {
                        content = (String) nextStep.invoke(null, nextArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
                  break storedTicket;
               }
               try {
                  throw a(thrown);
               } catch (lm inner) {
                  caught = inner;
               }
               throw a(caught);
            }
            // result is whatever the ticket Ref holds now: the value stored after a fetch, or the
            // earlier contents when no fetch ran.
            result = ((Ref) com.jetbrains.codeWithMe.model.v.c(-1779493825204605528L, key).get(this)).get();
         }
         // From here ticket is the stored value rather than the fetch result, so a ticket stored
         // by earlier code is also applied, installed or reported.
         cd ticket = (cd) result;
         lm thrown;
         lm caught;
         finish: {
            fallback: {
               lH host;
               apply: {
                  lm inner;
                  try {
                     // With non-null flags a boolean method on the owner, given the two halves of
                     // checkKey, decides the path: false skips apply, install and notify and goes
                     // straight to the report, and true applies the ticket (possibly null) to the
                     // owner.
                     host = (lH) com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L, key).get(this);
                     if (flagsCopy == null) {
                        break apply;
                     }
                     Object[] args = com.jetbrains.codeWithMe.model.v.a(checkKeyHigh, checkKeyLow);
                     Method step = com.jetbrains.codeWithMe.model.v.d(-1779364048844638662L, key);
                     lH hostRef = host;
                     boolean booleanValue;
                     try {
                        booleanValue = (Boolean) step.invoke(hostRef, args);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     if (!booleanValue) {
                        break fallback;
                     }
                  } catch (lm nested) {
                     try {
                        throw a(nested);
                     } catch (lm deeper) {
                        inner = deeper;
                        throw a(inner);
                     }
                  }
                  try {
                     Object value = com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L, key).get(this);
                     // The ticket is passed between the two applyKey halves; host is read again
                     // after the call so later steps use the current owner value.
                     Object[] args = com.jetbrains.codeWithMe.model.v.a(ticket, applyKeyHigh, applyKeyLow);
                     Method step = com.jetbrains.codeWithMe.model.v.d(-1931941778259601027L, key);
                     try {
                        step.invoke(value, args);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     host = (lH) com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L, key).get(this);
                     break apply;
                  } catch (lm nested) {
                     inner = nested;
                  }
                  throw a(inner);
               }
               // A member of host (the same lookup that later yields the cK manager) is called
               // with resetKey before the title is built, so this call runs on both the apply path
               // and the null-flags path.
               Object value = com.jetbrains.codeWithMe.model.v.c(-1909667397682192167L, key).get(host);
               Object[] args = com.jetbrains.codeWithMe.model.v.a(resetKey);
               Method step = com.jetbrains.codeWithMe.model.v.d(-1928498061611134609L, key);
               try {
                  step.invoke(value, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               // title is looked up the same way as the cY and cm texts, with another table slot;
               // it is used as the notification title, inside the predicate, and as the first
               // element of the pair passed to cK.
               Object[] nextArgs = com.jetbrains.codeWithMe.model.v.a(bundleKeyHigh, bundleKeyLow,
                     a(-1376890350 - -(char) -8465, 1376890350 - (char) -9023, (int) key), new Object[0]);
               Method nextStep = com.jetbrains.codeWithMe.model.v.d(-1877975125466731300L, key);
               String title;
               try {
                  title = (String) nextStep.invoke(null, nextArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               done: {
                  lm inner;
                  lm nested;
                  doneFailure: {
                     lm deeper;
                     stateFailure: {
                        lm wrapped;
                        trackerFailure: {
                           lm pending;
                           notifyFailure: {
                              noTicket: {
                                 installed: {
                                    lm raised;
                                    try {
                                       if (false) {
                                          throw (lm) null;
                                       }
                                       // With non-null flags a non-null ticket is installed on the
                                       // owner with installKey and then notification handling
                                       // follows; a null ticket goes to the hand-off branch
                                       // instead.
                                       if (flagsCopy == null) {
                                          break installed;
                                       }
                                       if (ticket == null) {
                                          break noTicket;
                                       }
                                    } catch (lm signal) {
                                       try {
                                          throw a(signal);
                                       } catch (lm held) {
                                          raised = held;
                                          throw a(raised);
                                       }
                                    }
                                    try {
                                       Object holder = com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L,
                                             key).get(this);
                                       Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(ticket, installKey);
                                       Method action = com.jetbrains.codeWithMe.model.v.d(-1917834572523304317L,
                                             key);
                                       try {
                                          action.invoke(holder, callArgs);
                                          break installed;
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                    } catch (lm signal) {
                                       raised = signal;
                                    }
                                    throw a(raised);
                                 }
                                 // The type is fixed at ERROR, and the same type and title are
                                 // captured by the predicate below, so that predicate can match
                                 // only ERROR notifications with this title.
                                 NotificationType type = NotificationType.ERROR;
                                 notified: {
                                    lM current;
                                    expire: {
                                       lm raised;
                                       skipNotify: {
                                          lm signal;
                                          notifyError: {
                                             lm held;
                                             notifyCheck: {
                                                try {
                                                   if (false) {
                                                      throw (lm) null;
                                                   }
                                                   // No notification is shown when content is null or
                                                   // failure is an lD; otherwise a static call with
                                                   // title, notifyKey, content and type runs, and with
                                                   // non-null flags the predicate step below is
                                                   // skipped.
                                                   if (content == null) {
                                                      break skipNotify;
                                                   }
                                                   current = failure;
                                                   if (flagsCopy == null) {
                                                      break expire;
                                                   }
                                                } catch (lm trapped) {
                                                   try {
                                                      throw a(trapped);
                                                   } catch (lm captured) {
                                                      held = captured;
                                                      break notifyCheck;
                                                   }
                                                }
                                                try {
                                                   try {
                                                      if (false) {
                                                         throw (lm) null;
                                                      }
                                                      if (current instanceof lD) {
                                                         break skipNotify;
                                                      }
                                                   } catch (lm trapped) {
                                                      held = trapped;
                                                      break notifyCheck;
                                                   }
                                                   Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(title,
                                                         notifyKey, content, type);
                                                   Method action = com.jetbrains.codeWithMe.model.v.d(-1849086854458694668L,
                                                         key);
                                                   try {
                                                      action.invoke(null, callArgs);
                                                   } catch (InvocationTargetException e) {
                                                      throw e.getTargetException();
                                                   }
                                                   if (flagsCopy == null) {
                                                      break skipNotify;
                                                   }
                                                   break notified;
                                                } catch (lm trapped) {
                                                   signal = trapped;
                                                   break notifyError;
                                                }
                                             }
                                             try {
                                                throw a(held);
                                             } catch (lm trapped) {
                                                signal = trapped;
                                             }
                                          }
                                          try {
                                             throw a(signal);
                                          } catch (lm held) {
                                             raised = held;
                                             throw a(raised);
                                          }
                                       }
                                       try {
                                          if (false) {
                                             throw (lm) null;
                                          }
                                          current = failure;
                                          break expire;
                                       } catch (lm signal) {
                                          raised = signal;
                                       }
                                       throw a(raised);
                                    }
                                    try {
                                       // When no notification was shown and failure is null, a
                                       // static call receives expireKey and a predicate over
                                       // existing notifications; a non-null failure skips this
                                       // call.
                                       if (current == null) {
                                          Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(expireKey,
                                                (Predicate<Notification>) notification -> l(type, title, notification));
                                          Method action = com.jetbrains.codeWithMe.model.v.d(-1823807740568131413L,
                                                key);
                                          try {
                                             action.invoke(null, callArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                       }
                                    } catch (lm raised) {
                                       throw a(raised);
                                    }
                                 }
                                 try {
                                    if (false) {
                                       throw (lm) null;
                                    }
                                    // With non-null flags the install path ends here and the
                                    // method returns without the report; only null flags go on.
                                    if (flagsCopy != null) {
                                       break done;
                                    }
                                 } catch (lm raised) {
                                    pending = raised;
                                    break notifyFailure;
                                 }
                              }
                              // Reached when the ticket is null. If the owner member read here is
                              // a com.intellij.ide.l.t and its method called with statusKey
                              // returns true, the method ends; otherwise control falls through to
                              // the cK hand-off.
                              lH hostRef;
                              resolveHost: {
                                 notTracked: {
                                    try {
                                       if (false) {
                                          throw (lm) null;
                                       }
                                       try {
                                          if (false) {
                                             throw (lm) null;
                                          }
                                          hostRef = (lH) com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L,
                                                key).get(this);
                                          if (flagsCopy == null) {
                                             break resolveHost;
                                          }
                                       } catch (lm raised) {
                                          pending = raised;
                                          break notifyFailure;
                                       }
                                       if (!(com.jetbrains.codeWithMe.model.v.c(-1909798443841601177L, key)
                                             .get(hostRef) instanceof com.intellij.ide.l.t)) {
                                          break notTracked;
                                       }
                                    } catch (lm raised) {
                                       wrapped = raised;
                                       break trackerFailure;
                                    }
                                    try {
                                       try {
                                          if (false) {
                                             throw (lm) null;
                                          }
                                          hostRef = (lH) com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L,
                                                key).get(this);
                                          if (flagsCopy == null) {
                                             break resolveHost;
                                          }
                                       } catch (lm raised) {
                                          deeper = raised;
                                          break stateFailure;
                                       }
                                       com.intellij.ide.l.t tracker = (com.intellij.ide.l.t) com.jetbrains.codeWithMe.model.v.c(-1909798443841601177L,
                                             key).get(hostRef);
                                       Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(statusKey);
                                       Method action = com.jetbrains.codeWithMe.model.v.d(-1779332068152666044L,
                                             key);
                                       boolean booleanValue;
                                       try {
                                          booleanValue = (Boolean) action.invoke(tracker, callArgs);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                       if (booleanValue) {
                                          break done;
                                       }
                                    } catch (lm raised) {
                                       inner = raised;
                                       break doneFailure;
                                    }
                                 }
                                 try {
                                    if (false) {
                                       throw (lm) null;
                                    }
                                    hostRef = (lH) com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L, key)
                                          .get(this);
                                 } catch (lm raised) {
                                    nested = raised;
                                    throw a(nested);
                                 }
                              }
                              cK manager;
                              com.intellij.ide.l.o settings;
                              com.jetbrains.beans.R pair;
                              try {
                                 // The manager is the same owner member that was reset earlier,
                                 // and settings come from the provider member by a call with the
                                 // two halves of stateKey.
                                 manager = (cK) com.jetbrains.codeWithMe.model.v.c(-1909667397682192167L, key)
                                       .get(hostRef);
                                 Object source = com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L, key)
                                       .get(this);
                                 Object provider = com.jetbrains.codeWithMe.model.v.c(-1909798443841601177L, key)
                                       .get(source);
                                 Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(stateKeyHigh, stateKeyLow);
                                 Method action = com.jetbrains.codeWithMe.model.v.d(-1882206764887717888L,
                                       key);
                                 try {
                                    settings = (com.intellij.ide.l.o) action.invoke(provider, callArgs);
                                 } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                 }
                                 // The pair carries title and content only when a message text
                                 // exists; otherwise null is passed.
                                 pair = content != null ? new com.jetbrains.beans.R<>(title, content) : null;
                              } catch (lm raised) {
                                 throw a(raised);
                              }
                              // The arguments interleave the key halves with the values:
                              // application, the high half of activateKey, settings, the low half,
                              // then the pair; the method returns after this call.
                              Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(application, activateKeyHigh, settings, activateKeyLow, pair);
                              Method action = com.jetbrains.codeWithMe.model.v.d(-1926100860981164202L, key);
                              try {
                                 action.invoke(manager, callArgs);
                                 break done;
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }
                           }
                           try {
                              throw a(pending);
                           } catch (lm raised) {
                              wrapped = raised;
                           }
                        }
                        try {
                           throw a(wrapped);
                        } catch (lm pending) {
                           deeper = pending;
                        }
                     }
                     try {
                        throw a(deeper);
                     } catch (lm wrapped) {
                        inner = wrapped;
                     }
                  }
                  try {
                     throw a(inner);
                  } catch (lm deeper) {
                     nested = deeper;
                  }
                  throw a(nested);
               }
               // With non-null flags the method returns after notification or hand-off; with null
               // flags it goes on to the report.
               try {
                  if (false) {
                     throw (lm) null;
                  }
                  if (flagsCopy != null) {
                     return;
                  }
               } catch (lm inner) {
                  thrown = inner;
                  break finish;
               }
            }
            // Reached when the owner's check returned false, or after the null-flags path; a null
            // ticket ends the method with nothing reported.
            try {
               try {
                  if (false) {
                     throw (lm) null;
                  }
                  if (ticket == null) {
                     return;
                  }
               } catch (lm inner) {
                  thrown = inner;
                  break finish;
               }
               // Two values are read from the ticket with the from and to key halves and passed to
               // the owner, each placed between the two halves of reportKey.
               Object target = com.jetbrains.codeWithMe.model.v.c(-1779872610559869907L, key).get(this);
               Object[] args = com.jetbrains.codeWithMe.model.v.a(fromKeyHigh, fromKeyLow);
               Method step = com.jetbrains.codeWithMe.model.v.d(-1916480670602423710L, key);
               Object from;
               try {
                  from = step.invoke(ticket, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] nextArgs = com.jetbrains.codeWithMe.model.v.a(toKeyHigh, toKeyLow);
               Method nextStep = com.jetbrains.codeWithMe.model.v.d(-1916410933205966965L, key);
               Object to;
               try {
                  to = nextStep.invoke(ticket, nextArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(reportKeyHigh, from, reportKeyLow, to);
               Method action = com.jetbrains.codeWithMe.model.v.d(-1914920715206985407L, key);
               try {
                  action.invoke(target, callArgs);
                  return;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (lm inner) {
               caught = inner;
               throw a(caught);
            }
         }
         try {
            throw a(thrown);
         } catch (lm inner) {
            caught = inner;
         }
         throw a(caught);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void l(long key) {
      // This callback repeats the first step of l(Application) and then only reports two values
      // read from the stored ticket; all derived keys come from the parameter, so the caller's key
      // affects every lookup.
      try {
         // Each derived key is split into high and low int halves exactly as in l(Application),
         // for example 0x0000000500000007 gives 5 and 7.
         long fromKey = key ^ 0x3027f6d659ebL;
         int fromKeyHigh = (int) (fromKey >>> 32);
         int fromKeyLow = (int) (fromKey << 32 >>> 32);
         long toKey = key ^ 0x4ba4e87d7452L;
         int toKeyHigh = (int) (toKey >>> 32);
         int toKeyLow = (int) (toKey << 32 >>> 32);
         long reportKey = key ^ 0x1003d474438bL;
         int reportKeyHigh = (int) (reportKey >>> 32);
         int reportKeyLow = (int) (reportKey << 32 >>> 32);
         // Same first step as the other callback: a member of the owner is called with the
         // Object[] that v.a returns for false, before the ticket is read.
         Object owner = com.jetbrains.codeWithMe.model.v.c(-2823530717763828815L, key).get(this);
         Object ownerState = com.jetbrains.codeWithMe.model.v.c(-2673855409175804082L, key).get(owner);
         Object[] flagArgs = com.jetbrains.codeWithMe.model.v.a(false);
         Method call = com.jetbrains.codeWithMe.model.v.d(-2699297968623885034L, key);
         try {
            call.invoke(ownerState, flagArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The ticket comes from a Ref read through a v.c lookup on this; it can be null when
         // nothing was stored.
         cd ticket = (cd) ((Ref) com.jetbrains.codeWithMe.model.v.c(-2823293777194216908L, key).get(this)).get();
         try {
            Object receiver = ticket;
            // For a positive key a null ticket ends the method quietly and the report goes to the
            // owner; for zero or a negative key the receiver stays the ticket itself.
            if (key > 0L) {
               if (receiver == null) {
                  return;
               }
               receiver = com.jetbrains.codeWithMe.model.v.c(-2823530717763828815L, key).get(this);
            }
            // from and to are read from the ticket in that order, each by a call with the two
            // halves of its own derived key.
            Object[] args = com.jetbrains.codeWithMe.model.v.a(fromKeyHigh, fromKeyLow);
            Method step = com.jetbrains.codeWithMe.model.v.d(-2667511467712041474L, key);
            Object from;
            try {
               from = step.invoke(ticket, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] nextArgs = com.jetbrains.codeWithMe.model.v.a(toKeyHigh, toKeyLow);
            Method nextStep = com.jetbrains.codeWithMe.model.v.d(-2667299867503861737L, key);
            Object to;
            try {
               to = nextStep.invoke(ticket, nextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            // The arguments interleave the reportKey halves with the two values: high half, from,
            // low half, to.
            Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(reportKeyHigh, from, reportKeyLow, to);
            Method action = com.jetbrains.codeWithMe.model.v.d(-2670485806859827491L, key);
            Object target = receiver;
            try {
               action.invoke(target, callArgs);
               return;
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } catch (com.intellij.l.v.l.T failure) {
            throw a(failure);
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Predicate that decides whether an existing notification matches: it returns true only when
    * the notification has the given type and a static comparison of title with the notification's
    * title returns true.
    */
   private static boolean l(NotificationType type, String title, Notification notification) {
      try {
         long key = 18809051136704L;
         String[] flags = cK.l();
         boolean matches;
         com.intellij.l.v.l.T failure;
         try {
            // Types are compared by reference, which works for enum constants; a WARNING
            // notification gives false here without comparing titles.
            if (type != notification.getType()) {
               matches = false;
               return matches;
            }
            // The two titles go to a static call whose Boolean result is unboxed; a null result
            // would throw on unboxing.
            Object[] args = com.jetbrains.codeWithMe.model.v.a(title, notification.getTitle());
            Method call = com.jetbrains.codeWithMe.model.v.d(-4362685912491518116L, key);
            try {
               matches = (Boolean) call.invoke(null, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            // Both branches of the flags test return the same value: the result of the title
            // comparison.
            if (flags == null) {
               return matches;
            }
         } catch (com.intellij.l.v.l.T caught) {
            try {
               throw a(caught);
            } catch (com.intellij.l.v.l.T rethrown) {
               failure = rethrown;
               throw a(failure);
            }
         }
         try {
            if (!matches) {
               matches = false;
               return matches;
            }
            return true;
         } catch (com.intellij.l.v.l.T caught) {
            failure = caught;
         }
         throw a(failure);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Returns its argument unchanged, so throw a(x) rethrows the very same exception; the nested
    * catch-and-rethrow blocks elsewhere only pass one exception object on to the next handler.
    */
   private static Exception a(Exception e) {
      return e;
   }

   // Decodes the string in the slot selected by the arguments and caches it.
   private static String a(int id, int salt, int seed) {
      // The slot is the low 16 bits of id ^ seed ^ 0xffffd597; if the low 16 bits of id ^ seed are
      // 0xD596, the slot is 0xD596 ^ 0xD597 = 1. The tables have three entries, so only slots 0 to
      // 2 are valid.
      int slot = (id ^ seed ^ 0xffffd597) & 0xffff;
      // Each slot is decoded once; later calls that reach the same slot return the cached string
      // even if salt differs.
      if (b[slot] == null) {
         char[] chars = a[slot].toCharArray();
         int shift;
         // The starting offset comes from the low byte of the first encoded character, mapped
         // through this table; the first character is itself decoded by the loop below.
         switch (chars[0] & 0xff) {
            case 0:
               shift = 172;
               break;
            case 1:
               shift = 218;
               break;
            case 2:
               shift = 146;
               break;
            case 3:
               shift = 131;
               break;
            case 4:
               shift = 15;
               break;
            case 5:
               shift = 234;
               break;
            case 6:
               shift = 239;
               break;
            case 7:
               shift = 210;
               break;
            case 8:
               shift = 189;
               break;
            case 9:
               shift = 105;
               break;
            case 10:
               shift = 61;
               break;
            case 11:
               shift = 191;
               break;
            case 12:
               shift = 169;
               break;
            case 13:
               shift = 157;
               break;
            case 14:
               shift = 183;
               break;
            case 15:
               shift = 76;
               break;
            case 16:
               shift = 149;
               break;
            case 17:
               shift = 139;
               break;
            case 18:
               shift = 162;
               break;
            case 19:
               shift = 74;
               break;
            case 20:
               shift = 206;
               break;
            case 21:
               shift = 28;
               break;
            case 22:
               shift = 112;
               break;
            case 23:
               shift = 43;
               break;
            case 24:
               shift = 59;
               break;
            case 25:
               shift = 50;
               break;
            case 26:
               shift = 165;
               break;
            case 27:
               shift = 2;
               break;
            case 28:
               shift = 221;
               break;
            case 29:
               shift = 103;
               break;
            case 30:
               shift = 81;
               break;
            case 31:
               shift = 213;
               break;
            case 32:
               shift = 156;
               break;
            case 33:
               shift = 96;
               break;
            case 34:
               shift = 89;
               break;
            case 35:
               shift = 148;
               break;
            case 36:
               shift = 114;
               break;
            case 37:
               shift = 171;
               break;
            case 38:
               shift = 192;
               break;
            case 39:
               shift = 244;
               break;
            case 40:
               shift = 111;
               break;
            case 41:
               shift = 250;
               break;
            case 42:
               shift = 44;
               break;
            case 43:
               shift = 180;
               break;
            case 44:
               shift = 255;
               break;
            case 45:
               shift = 253;
               break;
            case 46:
               shift = 55;
               break;
            case 47:
               shift = 121;
               break;
            case 48:
               shift = 185;
               break;
            case 49:
               shift = 143;
               break;
            case 50:
               shift = 97;
               break;
            case 51:
               shift = 232;
               break;
            case 52:
               shift = 159;
               break;
            case 53:
               shift = 110;
               break;
            case 54:
               shift = 1;
               break;
            case 55:
               shift = 201;
               break;
            case 56:
               shift = 19;
               break;
            case 57:
               shift = 208;
               break;
            case 58:
               shift = 247;
               break;
            case 59:
               shift = 199;
               break;
            case 60:
               shift = 123;
               break;
            case 61:
               shift = 99;
               break;
            case 62:
               shift = 91;
               break;
            case 63:
               shift = 237;
               break;
            case 64:
               shift = 108;
               break;
            case 65:
               shift = 138;
               break;
            case 66:
               shift = 5;
               break;
            case 67:
               shift = 217;
               break;
            case 68:
               shift = 160;
               break;
            case 69:
               shift = 245;
               break;
            case 70:
               shift = 205;
               break;
            case 71:
               shift = 40;
               break;
            case 72:
               shift = 101;
               break;
            case 73:
               shift = 240;
               break;
            case 74:
               shift = 228;
               break;
            case 75:
               shift = 13;
               break;
            case 76:
               shift = 47;
               break;
            case 77:
               shift = 90;
               break;
            case 78:
               shift = 187;
               break;
            case 79:
               shift = 132;
               break;
            case 80:
               shift = 8;
               break;
            case 81:
               shift = 115;
               break;
            case 82:
               shift = 64;
               break;
            case 83:
               shift = 37;
               break;
            case 84:
               shift = 66;
               break;
            case 85:
               shift = 93;
               break;
            case 86:
               shift = 231;
               break;
            case 87:
               shift = 84;
               break;
            case 88:
               shift = 17;
               break;
            case 89:
               shift = 87;
               break;
            case 90:
               shift = 26;
               break;
            case 91:
               shift = 235;
               break;
            case 92:
               shift = 80;
               break;
            case 93:
               shift = 193;
               break;
            case 94:
               shift = 49;
               break;
            case 95:
               shift = 34;
               break;
            case 96:
               shift = 209;
               break;
            case 97:
               shift = 175;
               break;
            case 98:
               shift = 27;
               break;
            case 99:
               shift = 52;
               break;
            case 100:
               shift = 21;
               break;
            case 101:
               shift = 215;
               break;
            case 102:
               shift = 122;
               break;
            case 103:
               shift = 102;
               break;
            case 104:
               shift = 176;
               break;
            case 105:
               shift = 6;
               break;
            case 106:
               shift = 41;
               break;
            case 107:
               shift = 136;
               break;
            case 108:
               shift = 198;
               break;
            case 109:
               shift = 195;
               break;
            case 110:
               shift = 216;
               break;
            case 111:
               shift = 230;
               break;
            case 112:
               shift = 197;
               break;
            case 113:
               shift = 18;
               break;
            case 114:
               shift = 83;
               break;
            case 115:
               shift = 11;
               break;
            case 116:
               shift = 126;
               break;
            case 117:
               shift = 144;
               break;
            case 118:
               shift = 68;
               break;
            case 119:
               shift = 118;
               break;
            case 120:
               shift = 167;
               break;
            case 121:
               shift = 92;
               break;
            case 122:
               shift = 124;
               break;
            case 123:
               shift = 140;
               break;
            case 124:
               shift = 220;
               break;
            case 125:
               shift = 53;
               break;
            case 126:
               shift = 249;
               break;
            case 127:
               shift = 120;
               break;
            case 128:
               shift = 229;
               break;
            case 129:
               shift = 62;
               break;
            case 130:
               shift = 24;
               break;
            case 131:
               shift = 251;
               break;
            case 132:
               shift = 125;
               break;
            case 133:
               shift = 238;
               break;
            case 134:
               shift = 25;
               break;
            case 135:
               shift = 155;
               break;
            case 136:
               shift = 42;
               break;
            case 137:
               shift = 161;
               break;
            case 138:
               shift = 63;
               break;
            case 139:
               shift = 71;
               break;
            case 140:
               shift = 72;
               break;
            case 141:
               shift = 163;
               break;
            case 142:
               shift = 243;
               break;
            case 143:
               shift = 16;
               break;
            case 144:
               shift = 135;
               break;
            case 145:
               shift = 14;
               break;
            case 146:
               shift = 48;
               break;
            case 147:
               shift = 226;
               break;
            case 148:
               shift = 20;
               break;
            case 149:
               shift = 60;
               break;
            case 150:
               shift = 177;
               break;
            case 151:
               shift = 212;
               break;
            case 152:
               shift = 227;
               break;
            case 153:
               shift = 65;
               break;
            case 154:
               shift = 170;
               break;
            case 155:
               shift = 127;
               break;
            case 156:
               shift = 23;
               break;
            case 157:
               shift = 86;
               break;
            case 158:
               shift = 186;
               break;
            case 159:
               shift = 69;
               break;
            case 160:
               shift = 77;
               break;
            case 161:
               shift = 145;
               break;
            case 162:
               shift = 109;
               break;
            case 163:
               shift = 196;
               break;
            case 164:
               shift = 202;
               break;
            case 165:
               shift = 39;
               break;
            case 166:
               shift = 9;
               break;
            case 167:
               shift = 70;
               break;
            case 168:
               shift = 182;
               break;
            case 169:
               shift = 100;
               break;
            case 170:
               shift = 254;
               break;
            case 171:
               shift = 151;
               break;
            case 172:
               shift = 224;
               break;
            case 173:
               shift = 233;
               break;
            case 174:
               shift = 10;
               break;
            case 175:
               shift = 54;
               break;
            case 176:
               shift = 30;
               break;
            case 177:
               shift = 241;
               break;
            case 178:
               shift = 94;
               break;
            case 179:
               shift = 107;
               break;
            case 180:
               shift = 211;
               break;
            case 181:
               shift = 36;
               break;
            case 182:
               shift = 106;
               break;
            case 183:
               shift = 31;
               break;
            case 184:
               shift = 45;
               break;
            case 185:
               shift = 51;
               break;
            case 186:
               shift = 73;
               break;
            case 187:
               shift = 116;
               break;
            case 188:
               shift = 153;
               break;
            case 189:
               shift = 214;
               break;
            case 190:
               shift = 75;
               break;
            case 191:
               shift = 104;
               break;
            case 192:
               shift = 158;
               break;
            case 193:
               shift = 29;
               break;
            case 194:
               shift = 137;
               break;
            case 195:
               shift = 174;
               break;
            case 196:
               shift = 203;
               break;
            case 197:
               shift = 57;
               break;
            case 198:
               shift = 188;
               break;
            case 199:
               shift = 0;
               break;
            case 200:
               shift = 33;
               break;
            case 201:
               shift = 22;
               break;
            case 202:
               shift = 4;
               break;
            case 203:
               shift = 164;
               break;
            case 204:
               shift = 252;
               break;
            case 205:
               shift = 173;
               break;
            case 206:
               shift = 38;
               break;
            case 207:
               shift = 113;
               break;
            case 208:
               shift = 194;
               break;
            case 209:
               shift = 134;
               break;
            case 210:
               shift = 85;
               break;
            case 211:
               shift = 133;
               break;
            case 212:
               shift = 88;
               break;
            case 213:
               shift = 129;
               break;
            case 214:
               shift = 7;
               break;
            case 215:
               shift = 246;
               break;
            case 216:
               shift = 3;
               break;
            case 217:
               shift = 58;
               break;
            case 218:
               shift = 236;
               break;
            case 219:
               shift = 79;
               break;
            case 220:
               shift = 219;
               break;
            case 221:
               shift = 117;
               break;
            case 222:
               shift = 130;
               break;
            case 223:
               shift = 166;
               break;
            case 224:
               shift = 225;
               break;
            case 225:
               shift = 207;
               break;
            case 226:
               shift = 248;
               break;
            case 227:
               shift = 204;
               break;
            case 228:
               shift = 168;
               break;
            case 229:
               shift = 222;
               break;
            case 230:
               shift = 119;
               break;
            case 231:
               shift = 184;
               break;
            case 232:
               shift = 98;
               break;
            case 233:
               shift = 154;
               break;
            case 234:
               shift = 12;
               break;
            case 235:
               shift = 152;
               break;
            case 236:
               shift = 179;
               break;
            case 237:
               shift = 147;
               break;
            case 238:
               shift = 181;
               break;
            case 239:
               shift = 141;
               break;
            case 240:
               shift = 78;
               break;
            case 241:
               shift = 32;
               break;
            case 242:
               shift = 142;
               break;
            case 243:
               shift = 35;
               break;
            case 244:
               shift = 82;
               break;
            case 245:
               shift = 242;
               break;
            case 246:
               shift = 223;
               break;
            case 247:
               shift = 178;
               break;
            case 248:
               shift = 150;
               break;
            case 249:
               shift = 200;
               break;
            case 250:
               shift = 56;
               break;
            case 251:
               shift = 128;
               break;
            case 252:
               shift = 190;
               break;
            case 253:
               shift = 46;
               break;
            case 254:
               shift = 95;
               break;
            default:
               shift = 67;
               break;
         }
         int offset = shift;
         int mixed;
         // evenKey is the low byte of salt ^ seed minus the offset, wrapped into 0 to 255: a low
         // byte of 10 with offset 172 gives -162, which becomes 94.
         int evenKey = ((mixed = salt ^ seed) & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         // oddKey does the same with bits 8 to 15 of salt ^ seed, so the two keys start
         // independently.
         int oddKey = ((mixed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }
         // Even positions use evenKey and odd ones oddKey, and each key is updated from the
         // character it has just decoded, so the text must be decoded in order from index 0.
         for (int index = 0; index < chars.length; index++) {
            int parity = index % 2;
            int at = index;
            char ch = chars[at];
            if (parity == 0) {
               chars[at] = (char) (ch ^ evenKey);
               // The update rotates the key right by 3 within 8 bits, XORs in the decoded
               // character and keeps the low byte; starting from 0x01 the rotation gives 0x20.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
            } else {
               chars[at] = (char) (ch ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
            }
         }
         // The decoded text is interned and cached, so repeated calls return the same String
         // instance.
         b[slot] = new String(chars).intern();
      }
      return b[slot];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no check happens at run time and the throwable
      // is thrown as it is; the RuntimeException return type lets callers write throw
      // sneakyThrow(t).
      throw (T) thrown;
   }

}
