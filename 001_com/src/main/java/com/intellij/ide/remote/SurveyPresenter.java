package com.intellij.ide.remote;

import com.intellij.account.cache.CacheObject;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.trial.ClientFeatureDescription;
import com.intellij.ide.trial.LinkBuilder;
import com.intellij.ide.coroutines.SessionContext;
import com.intellij.ide.consent.CardKind;
import com.intellij.ide.api.ConnectionSettings;
import com.intellij.ide.trial.outcome.TrialOutcome;
import com.intellij.ide.api.CardContext;
import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.api.RemoteProjectClient;
import com.intellij.ide.trial.survey.SurveyModel;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.v;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class SurveyPresenter extends AbstractRemoteSession implements EntryList {
  private static final Logger LOGGER;
  private final List<BannerOwner> entries;
  private final RemoteProjectClient client;
  private final Executor executor;
  private static final String[] strings;
  private static final String[] cache;

  // Fills the encoded string table read by decode(): a first block of chunks keyed with 67,
  // then a second block keyed with 64; every chunk after the first is prefixed by its length.
  static {
    String[] decoded = new String[22];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u001b';
    int offset = -1;
    int key = 67;
    boolean lastBlock = false;

    while (true) {
      char[] chars = data.substring(++offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 119;
            break;
          case 1:
            mask = 6;
            break;
          case 2:
            mask = 39;
            break;
          case 3:
            mask = 119;
            break;
          case 4:
            mask = 91;
            break;
          case 5:
            mask = 89;
            break;
          default:
            mask = 96;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
      } while (++index < chars.length);

      decoded[count++] = new String(chars).intern();

      if ((offset += chunkLength) < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      lastBlock = true;
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      key = 64;
    }

    strings = decoded;
    cache = new String[22];
    LOGGER = Logger.getInstance(SurveyPresenter.class);
  }

  public SurveyPresenter(@NotNull SessionContext context,
                         long key,
                         @NotNull ClientFeatureDescription clientFeature,
                         @NotNull ClientSession2 session,
                         @NotNull ConnectionSettings connectionSettings,
                         @NotNull ActionModel actionModel,
                         @NotNull List<BannerOwner> finalEntries,
                         @NotNull Executor executor) throws IllegalAccessException {
    super(context, clientFeature, session, connectionSettings, key ^ 0x18208e95e7d0L,
          (CardContext) v.c(-7560591532018042760L, key).get(null));
    try {
      long checkKey = key ^ 0x3cc63c5b0eL;
      long registerKey = key ^ 0x76406511e020L;
      long subscribeKey = key ^ 0x76406511e020L;
      long clientKey = key ^ 0xa785ec8e77cL;
      long initKey = key ^ 0x3bdd07a873c6L;
      int[] state = FlowState.current();
      this.executor = executor;

      Object[] checkArgs = v.a(finalEntries, checkKey);
      Method checkMethod = v.d(-7494807031750235268L, key);
      try {
        checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.entries = new ArrayList<>();

      Object[] eventArgs = v.a(v.c(-7560444566591522487L, key).get(null), (Consumer<SessionEvent>) event -> {
        try {
          long callKey = 112219219267892L;
          long callMixed = callKey ^ 0x3a2fd63915eeL;
          Object[] callArgs = v.a(v.c(-7832924958921343727L, callKey).get(null), (int) (callMixed >>> 32),
                                  (int) (callMixed << 32 >>> 32), event);
          Method callMethod = v.d(-7828112597278377100L, callKey);
          try {
            callMethod.invoke(actionModel, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, registerKey);
      Method eventMethod = v.d(-7555661583162878110L, key);
      try {
        eventMethod.invoke(this, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] actionEventArgs = v.a(v.c(-7560444566591522487L, key).get(null), (Consumer<SessionEvent>) event -> {
        try {
          long callKey = 18841108085416L;
          long callMixed = callKey ^ 0x4d1d0d077e72L;
          Object[] callArgs = v.a(v.c(-515755122906769779L, callKey).get(null), (int) (callMixed >>> 32),
                                  (int) (callMixed << 32 >>> 32), event);
          Method callMethod = v.d(-533562783746727583L, callKey);
          try {
            callMethod.invoke(this, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, subscribeKey);
      Method actionEventMethod = v.d(-7562857509487919675L, key);
      try {
        actionEventMethod.invoke(actionModel, actionEventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object holder = v.c(-7494579994215493808L, key).get(this);
      Object[] actionModelArgs = v.a(actionModel);
      Method actionModelMethod = v.d(-7727301878561253113L, key);
      try {
        actionModelMethod.invoke(holder, actionModelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object sameHolder = v.c(-7494579994215493808L, key).get(this);
      Object[] entriesArgs = v.a(finalEntries);
      Method entriesMethod = v.d(-7743312435950377430L, key);
      try {
        entriesMethod.invoke(sameHolder, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      this.client = new RemoteProjectClient(connectionSettings, session, clientKey, clientFeature);
      Object[] initArgs = v.a(initKey, clientFeature);
      Method initMethod = v.d(-7494634317940711630L, key);
      try {
        initMethod.invoke(this, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] iteratorArgs = v.d();
      Method iteratorMethod = v.d(-7765889757275689518L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(finalEntries, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = v.d();
        Method hasNextMethod = v.d(-7765937741159350218L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        Object[] nextArgs = v.d();
        Method nextMethod = v.d(-7766033540027065402L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BannerOwner entry = (BannerOwner) next;

        Object[] cardArgs = v.a(v.c(-7564926887744242167L, key).get(null), (Consumer<CardEvent>) card -> {
          try {
            long callKey = 59730283308634L;
            long callMixed = callKey ^ 0x6a6ccedb2280L;
            Object[] callArgs = v.a(v.c(-6614221418716082881L, callKey).get(null), (int) (callMixed >>> 32),
                                    (int) (callMixed << 32 >>> 32), card);
            Method callMethod = v.d(-6599391899198145133L, callKey);
            try {
              callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, subscribeKey);
        Method cardMethod = v.d(-7562857509487919675L, key);
        try {
          cardMethod.invoke(entry, cardArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] entryEventArgs = v.a(v.c(-7560444566591522487L, key).get(null), (Consumer<SessionEvent>) event -> {
          try {
            long callKey = 109009527001620L;
            long callMixed = callKey ^ 0x3f1b06a8d6ceL;
            Object[] callArgs = v.a(v.c(5794964441265241649L, callKey).get(null), (int) (callMixed >>> 32),
                                    (int) (callMixed << 32 >>> 32), event);
            Method callMethod = v.d(5774764260266068445L, callKey);
            try {
              callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, subscribeKey);
        Method entryEventMethod = v.d(-7562857509487919675L, key);
        try {
          entryEventMethod.invoke(entry, entryEventArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] outcomeArgs = v.a(v.c(-7563496975246729481L, key).get(null), (Consumer<TrialOutcome>) outcome -> {
          try {
            long callKey = 30279681817684L;
            long callMixed = callKey ^ 0x47b5cd27388eL;
            Object[] callArgs = v.a(v.c(-4741927630007732273L, callKey).get(null), (int) (callMixed >>> 32),
                                    (int) (callMixed << 32 >>> 32), outcome);
            Method callMethod = v.d(-4727532962784467043L, callKey);
            try {
              callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, subscribeKey);
        Method outcomeMethod = v.d(-7562857509487919675L, key);
        try {
          outcomeMethod.invoke(entry, outcomeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (key > 0L && state == null) {
          return;
        }
        if (state == null) {
          break;
        }
      }

      Object[] modelArgs = v.a(v.c(-7563356661212410324L, key).get(null), (Consumer<SurveyModel>) model -> {
        try {
          long callKey = 119561833177657L;
          long callContextKey = callKey ^ 0x32b60f8977b4L;
          long callMixed = callKey ^ 0x30826c12e6e3L;
          int callHigh = (int) (callMixed >>> 32);
          int callLow = (int) (callMixed << 32 >>> 32);
          Object[] callContextArgs = v.a(callContextKey, v.c(6971311594911176490L, callKey).get(null),
                                         (Supplier<CardContext>) () -> {
                                           try {
                                             return (CardContext) v.c(8321275753673333776L, 39392370389252L).get(null);
                                           } catch (Throwable innerThrown) {
                                             throw sneakyThrow(innerThrown);
                                           }
                                         });
          Method callContextMethod = v.d(6944280632549867460L, callKey);
          try {
            callContextMethod.invoke(model, callContextArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] callModelArgs = v.a(v.c(6943634064478206329L, callKey).get(null), callHigh, callLow, model);
          Method callModelMethod = v.d(6940609687353935993L, callKey);
          try {
            callModelMethod.invoke(actionModel, callModelArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          finalEntries.forEach(member -> {
            try {
              long innerKey = 92812284220892L;
              long innerMixed = innerKey ^ 0x8564fb1d106L;
              Object[] innerArgs = v.a(v.c(6321231645217476252L, innerKey).get(null), (int) (innerMixed >>> 32),
                                       (int) (innerMixed << 32 >>> 32), model);
              Method innerMethod = v.d(6319895430775635868L, innerKey);
              try {
                innerMethod.invoke(member, innerArgs);
              } catch (InvocationTargetException innerEx) {
                throw innerEx.getTargetException();
              }
            } catch (Throwable innerThrown) {
              throw sneakyThrow(innerThrown);
            }
          });
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, registerKey);
      Method modelMethod = v.d(-7555661583162878110L, key);
      try {
        modelMethod.invoke(this, modelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void checkEntriesPresent(List list, long key) {
    try {
      int[] state = FlowState.current();
      Object[] args = v.d();
      Method method = v.d(-3459084650050858048L, key);
      boolean valid;
      try {
        valid = (Boolean) method.invoke(list, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state != null) {
        if (valid) {
          throw new IllegalArgumentException(decode(1946389500 + (char) -7005, 1946389500 + 32157, (int) key));
        }
        valid = ContainerUtil.exists(list, owner -> owner instanceof FeedbackEntry);
      }
      if (!valid) {
        throw new IllegalStateException(decode(1946389500 + (char) -7006, 1946389500 + (char) -8056, (int) key));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void initialize(long key, ClientFeatureDescription clientFeature) {
    try {
      long handlerKey = key ^ 0x2b0c551f8bd5L;
      long mixedKey = key ^ 0x3a0b8ee56270L;
      int high = (int) (mixedKey >>> 32);
      int low = (int) (mixedKey << 32 >>> 32);

      Object[] handlerArgs = v.a(v.c(-2004122959085723447L, key).get(null), v.c(-2006235327113979667L, key).get(null),
                                 (Function<BannerOwner, Runnable>) owner -> {
        if (owner instanceof ActionModel) {
          return null;
        }
        return () -> {
          try {
            long callKey = 9229704721409L;
            long callMixed = callKey ^ 0x545b31cff0dbL;
            Object[] callArgs = v.a(v.c(8539675682637253190L, callKey).get(null), (int) (callMixed >>> 32),
                                    (int) (callMixed << 32 >>> 32),
                                    (BannerOwner) ContainerUtil.find((List) v.c(8543525003722468925L, callKey).get(this),
                                                                     item -> item instanceof ActionModel));
            Method callMethod = v.d(8516727182026928072L, callKey);
            try {
              callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        };
      }, handlerKey);
      Method handlerMethod = v.d(-2001308595188680850L, key);
      try {
        handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] featureArgs = v.a(v.c(-1958058354449055604L, key).get(null), high, low, clientFeature);
      Method featureMethod = v.d(-1974247417141625501L, key);
      try {
        featureMethod.invoke(this, featureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] actionModelArgs = v.a(v.c(-2006235327113979667L, key).get(null), high, low,
                                     (BannerOwner) ContainerUtil.find((List) v.c(-2000762715888337770L, key).get(this),
                                                                      item -> item instanceof ActionModel));
      Method actionModelMethod = v.d(-1974247417141625501L, key);
      try {
        actionModelMethod.invoke(this, actionModelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static List collectChain(@NotNull EntryList entryList, List owners, long key) {
    try {
      long mixedKey = key ^ 0x1b4d4687e62dL;
      int high = (int) (mixedKey >>> 32);
      int low = (int) (mixedKey << 32 >>> 32);
      long actionKey = key ^ 0x3137fdd79b8bL;
      int[] state = FlowState.current();
      ArrayList result = new ArrayList<>();

      Object[] iteratorArgs = v.d();
      Method iteratorMethod = v.d(-8562912852646563646L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(owners, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = v.d();
        Method hasNextMethod = v.d(-8563119098617733850L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object current = null;
        boolean done;
        if (hasNext) {
          Object[] nextArgs = v.d();
          Method nextMethod = v.d(-8563056009951983914L, key);
          try {
            current = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          done = false;
        } else {
          done = true;
        }
        while (true) {
          if (done) {
            current = result;
            if (key >= 0L) {
              return result;
            }
          }
          BannerOwner owner = (BannerOwner) current;
          boolean matches = owner instanceof LinkProvider;

          if (key >= 0L && state != null) {
            if (matches) {
              Object[] titleArgs = v.a(high, low, decode(31194660 - (char) -14431, -31194660 - -(char) -681, (int) key),
                                       new Object[0]);
              Method titleMethod = v.d(-8568032352960430028L, key);
              Object title;
              try {
                title = titleMethod.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] checkArgs = v.a(entryList);
              Method checkMethod = v.d(-8431699363347773028L, key);
              try {
                checkMethod.invoke(null, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] actionArgs = v.a(actionKey, title, (Supplier<CompletionStage>) () -> entryList.runFinal());
              Method actionMethod = v.d(-8435670383370850566L, key);
              Object action;
              try {
                action = actionMethod.invoke(null, actionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] addArgs = v.a(action);
              Method addMethod = v.d(-8515335303496023017L, key);
              try {
                addMethod.invoke(result, addArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            matches = owner instanceof AccessModel;
          }

          if (key > 0L && state != null) {
            if (matches) {
              Object[] titleArgs = v.a(high, low, decode(31194660 - (char) -14430, 31194660 - (char) -26806, (int) key),
                                       new Object[0]);
              Method titleMethod = v.d(-8568032352960430028L, key);
              Object title;
              try {
                title = titleMethod.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] descriptionArgs = v.a(high, low,
                                             decode(31194660 - (char) -14433, -31194660 - -(char) -23337, (int) key),
                                             new Object[0]);
              Method descriptionMethod = v.d(-8568032352960430028L, key);
              Object description;
              try {
                description = descriptionMethod.invoke(null, descriptionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] checkArgs = v.a(entryList);
              Method checkMethod = v.d(-8431699363347773028L, key);
              try {
                checkMethod.invoke(null, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] actionArgs = v.a(title, description, (Supplier<CompletionStage>) () -> entryList.handleSurvey());
              Method actionMethod = v.d(-8435649965837958567L, key);
              Object action;
              try {
                action = actionMethod.invoke(null, actionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] addArgs = v.a(action);
              Method addMethod = v.d(-8515335303496023017L, key);
              try {
                addMethod.invoke(result, addArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            matches = owner instanceof FeedbackEntry;
          }

          if (state != null && matches) {
            Object[] titleArgs = v.a(high, low, decode(31194660 - (char) -14432, 31194660 - (char) -28335, (int) key),
                                     new Object[0]);
            Method titleMethod = v.d(-8568032352960430028L, key);
            Object title;
            try {
              title = titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] checkArgs = v.a(entryList);
            Method checkMethod = v.d(-8431699363347773028L, key);
            try {
              checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] actionArgs = v.a(actionKey, title, (Supplier<CompletionStage>) () -> entryList.flushPending());
            Method actionMethod = v.d(-8435670383370850566L, key);
            Object action;
            try {
              action = actionMethod.invoke(null, actionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] addArgs = v.a(action);
            Method addMethod = v.d(-8515335303496023017L, key);
            try {
              ((Boolean) addMethod.invoke(result, addArgs)).booleanValue();
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          if (state == null) {
            done = true;
            continue;
          }
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> flushPending() {
    try {
      long key = 117027383940692L;
      long mixedKey = key ^ 0x36504b2c928eL;
      int high = (int) (mixedKey >>> 32);
      int low = (int) (mixedKey << 32 >>> 32);
      long cardKey = key ^ 0x1faaea7d711dL;
      long kindKey = key ^ 0xa1922bf6b0L;
      long updateKey = key ^ 0x1e3bcabf96aeL;
      FeedbackEntry feedbackEntry = (FeedbackEntry) ContainerUtil.find((List) v.c(1496831917489179752L, key).get(this),
                                                                       owner -> owner instanceof FeedbackEntry);
      int[] state = FlowState.current();

      Object[] showArgs = v.a(v.c(1501501611686619155L, key).get(null), high, low, feedbackEntry);
      Method showMethod = v.d(1469330391973465501L, key);
      try {
        showMethod.invoke(this, showArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean update = true;
      if (state != null) {
        Object[] cardArgs = v.a(v.c(1452866155269397515L, key).get(null), cardKey);
        Method cardMethod = v.d(1454940897853682936L, key);
        Object card;
        try {
          card = cardMethod.invoke(feedbackEntry, cardArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        CardEvent cardEvent = (CardEvent) card;
        Object[] kindArgs = v.a(kindKey);
        Method kindMethod = v.d(1457948793400960251L, key);
        Object kind;
        try {
          kind = kindMethod.invoke(cardEvent, kindArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        update = kind == (CardKind) v.c(1445859756849759456L, key).get(null);
      }
      if (update) {
        Object[] updateArgs = v.a(updateKey);
        Method updateMethod = v.d(1499963566771086248L, key);
        try {
          updateMethod.invoke(feedbackEntry, updateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] doneArgs = v.a(null);
      Method doneMethod = v.d(1461389538028094092L, key);
      try {
        return (CompletableFuture) doneMethod.invoke(null, doneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> runFinal() {
    try {
      long key = 36580218807850L;
      long messageKey = key ^ 0xfa94651c87bL;
      int messageHigh = (int) (messageKey >>> 32);
      int messageLow = (int) (messageKey << 32 >>> 32);
      long errorKey = key ^ 0x502b78c03532L;
      int errorHigh = (int) (errorKey >>> 32);
      int errorLow = (int) (errorKey << 32 >>> 32);
      long showKey = key ^ 0x7d7b3a7822f0L;
      int showHigh = (int) (showKey >>> 32);
      int showLow = (int) (showKey << 32 >>> 32);
      int[] state = FlowState.current();
      BannerOwner linkProvider = (BannerOwner) ContainerUtil.find((List) v.c(-6576491746270872554L, key).get(this),
                                                                  owner -> owner instanceof LinkProvider);

      if (state != null) {
        if (linkProvider == null) {
          Object[] messageArgs = v.a(messageHigh, messageLow,
                                     decode(17694450 - (char) -6623, 17694450 - (char) -24516, (int) key), new Object[0]);
          Method messageMethod = v.d(-6391119022117917086L, key);
          String message;
          try {
            message = (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] errorArgs = v.a(errorHigh, errorLow, v.c(-6603131404581551091L, key).get(null), message,
                                   new BannerAction[0]);
          Method errorMethod = v.d(-6602922738409402261L, key);
          try {
            errorMethod.invoke(this, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] failedArgs = v.a(new IllegalArgumentException(message));
          Method failedMethod = v.d(-6577233575156938299L, key);
          try {
            return (CompletableFuture) failedMethod.invoke(null, failedArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] showArgs = v.a(v.c(-6581961472890021779L, key).get(null), showHigh, showLow, linkProvider);
        Method showMethod = v.d(-6621884508921184797L, key);
        try {
          showMethod.invoke(this, showArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] doneArgs = v.a(null);
      Method doneMethod = v.d(-6613064217518427406L, key);
      try {
        return (CompletableFuture) doneMethod.invoke(null, doneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> handleSurvey() {
    try {
      long key = 116975716204746L;
      long contextKey = key ^ 0x3feba9b87d5bL;
      long mixedKey = key ^ 0x365c4c898410L;
      int high = (int) (mixedKey >>> 32);
      int low = (int) (mixedKey << 32 >>> 32);
      long cardKey = key ^ 0x1fa6edd86783L;
      long kindKey = key ^ 0xad958ee02eL;
      long startKey = key ^ 0x358d39d83668L;
      int startHigh = (int) (startKey >>> 32);
      int startLow = (int) (startKey << 32 >>> 32);
      long requestKey = key ^ 0x238f4db1365dL;
      int[] state = FlowState.current();

      Object kind = null;
      boolean lookUpCard = true;
      if (ShowTrialSurveyOption.isTrialSurveyEnabled()) {
        Object[] contextArgs = v.a(contextKey);
        Method contextMethod = v.d(164391108905789792L, key);
        try {
          kind = (CardContext) contextMethod.invoke(this, contextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        lookUpCard = state != null;
        if (lookUpCard && kind == (CardContext) v.c(195156192739749342L, key).get(null)) {
          AccessModel accessModel = (AccessModel) ContainerUtil.find((List) v.c(169958928871709430L, key).get(this),
                                                                     owner -> owner instanceof AccessModel);
          Object[] showArgs = v.a(v.c(164495523911630477L, key).get(null), high, low, accessModel);
          Method showMethod = v.d(214514962870475523L, key);
          try {
            showMethod.invoke(this, showArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] doneArgs = v.a(null);
          Method doneMethod = v.d(205448174738215954L, key);
          try {
            return (CompletableFuture) doneMethod.invoke(null, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (lookUpCard) {
        Object[] cardArgs = v.a(v.c(195798960846146197L, key).get(null), cardKey);
        Method cardMethod = v.d(181678121308631761L, key);
        Object card;
        try {
          card = cardMethod.invoke(this, cardArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        CardEvent cardEvent = (CardEvent) card;
        Object[] kindArgs = v.a(kindKey);
        Method kindMethod = v.d(190748499816133221L, key);
        try {
          kind = kindMethod.invoke(cardEvent, kindArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean shown = kind == (CardKind) v.c(184288894113878654L, key).get(null);

      if (state != null) {
        Object statusField = v.c(190783518043237295L, key).get(null);
        Object[] statusArgs = v.d();
        Method statusMethod = v.d(194218909312302565L, key);
        Object statusValue;
        try {
          statusValue = statusMethod.invoke(null, statusArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] showArgs = v.a(statusField, high, low, statusValue);
        Method showMethod = v.d(214514962870475523L, key);
        try {
          showMethod.invoke(this, showArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      CompletableFuture future;
      if (state != null && shown) {
        Object clientTarget = v.c(169274030739850883L, key).get(this);
        Object[] sourceArgs = v.d();
        Method sourceMethod = v.d(101659250082940498L, key);
        Object source;
        try {
          source = sourceMethod.invoke(null, sourceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] startArgs = v.a(source, startHigh, startLow);
        Method startMethod = v.d(164587874284404866L, key);
        try {
          future = (CompletableFuture) startMethod.invoke(clientTarget, startArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object clientTarget = v.c(169274030739850883L, key).get(this);
        Object[] requestArgs = v.a(requestKey);
        Method requestMethod = v.d(164754216129350673L, key);
        try {
          future = (CompletableFuture) requestMethod.invoke(clientTarget, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] handleArgs = v.a((BiFunction<CacheObject, Throwable, Void>) (result, error) -> {
        try {
          long callKey = 74244814294954L;
          long callOutcomeKey = callKey ^ 0x51317b4c311bL;
          long callMixed = callKey ^ 0x1fb9b342cb70L;
          int callHigh = (int) (callMixed >>> 32);
          int callLow = (int) (callMixed << 32 >>> 32);
          long callResetKey = callKey ^ 0x6266a9ed17cL;
          long callErrorKey = callKey ^ 0x7b4a7f28f5e4L;
          int[] callState = FlowState.current();

          if (callState != null) {
            if (error == null) {
              TrialOutcome outcome;
              if (shown) {
                outcome = (TrialOutcome) v.c(5608751642176770224L, callKey).get(null);
              } else {
                outcome = (TrialOutcome) v.c(5561538659028103024L, callKey).get(null);
              }
              Object[] outcomeArgs = v.a(outcome, callOutcomeKey);
              Method outcomeMethod = v.d(5606999593080552545L, callKey);
              try {
                outcomeMethod.invoke(this, outcomeArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object valueField = v.c(5604137635061441743L, callKey).get(null);
              Object[] valueArgs = v.a(result);
              Method valueMethod = v.d(5609989471041436470L, callKey);
              Object value;
              try {
                value = valueMethod.invoke(null, valueArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] storeArgs = v.a(valueField, callHigh, callLow, value);
              Method storeMethod = v.d(5591841111161033827L, callKey);
              try {
                storeMethod.invoke(this, storeArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] resetArgs = v.a(v.c(5610522214664908173L, callKey).get(null), null, callResetKey);
              Method resetMethod = v.d(5607176978233142395L, callKey);
              try {
                resetMethod.invoke(this, resetArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              return null;
            }
            Object valueField = v.c(5604137635061441743L, callKey).get(null);
            Object[] valueArgs = v.a(null);
            Method valueMethod = v.d(5609989471041436470L, callKey);
            Object value;
            try {
              value = valueMethod.invoke(null, valueArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] storeArgs = v.a(valueField, callHigh, callLow, value);
            Method storeMethod = v.d(5591841111161033827L, callKey);
            try {
              storeMethod.invoke(this, storeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }

          Object errorField = v.c(5610522214664908173L, callKey).get(null);
          Object[] failureArgs = v.a(error, callErrorKey);
          Method failureMethod = v.d(5607219630880894426L, callKey);
          Object failure;
          try {
            failure = failureMethod.invoke(null, failureArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] storeArgs = v.a(errorField, callHigh, callLow, failure);
          Method storeMethod = v.d(5591841111161033827L, callKey);
          try {
            storeMethod.invoke(this, storeArgs);
            return null;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, v.c(169171282665065140L, key).get(this));
      Method handleMethod = v.d(194326519741025620L, key);
      try {
        return (CompletableFuture) handleMethod.invoke(future, handleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static ActionItem makeAction(long key, String text, Supplier supplier) {
    try {
      Object[] args = v.a(text, text, supplier);
      Method method = v.d(1253615033643358674L, key);
      ActionItem item;
      try {
        item = (ActionItem) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return item;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static ActionItem newAction(String name, String description, Supplier<CompletionStage<Void>> callback) {
    return new SurveyAction(callback, name, description);
  }

  @Override
  public void openBrowser(long key) {
    try {
      long builderKey = key ^ 0x487de9c0d122L;
      long featureKey = key ^ 0x4941c0e68947L;
      long mixedKey = key ^ 0x7173117afd88L;
      int high = (int) (mixedKey >>> 32);
      int low = (int) (mixedKey << 32 >>> 32);
      Object source = v.c(-1405269447364877196L, key).get(this);
      Object[] builderArgs = v.a(builderKey);
      Method builderMethod = v.d(-1186068810337171675L, key);
      LinkBuilder builder;
      try {
        builder = (LinkBuilder) builderMethod.invoke(source, builderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] featureArgs = v.a(v.c(-1407428768569096152L, key).get(null), featureKey);
      Method featureMethod = v.d(-1422814574776591339L, key);
      Object feature;
      try {
        feature = featureMethod.invoke(this, featureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = v.a((ClientFeatureDescription) feature, false, high, low);
      Method urlMethod = v.d(-1186448455983424589L, key);
      String url;
      try {
        url = (String) urlMethod.invoke(builder, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes and caches the entry of the string table selected by the keys.
  private static String decode(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffbefd) & 0xffff;
    if (cache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 141; break;
        case 1: shift = 30; break;
        case 2: shift = 235; break;
        case 3: shift = 221; break;
        case 4: shift = 153; break;
        case 5: shift = 87; break;
        case 6: shift = 86; break;
        case 7: shift = 233; break;
        case 8: shift = 27; break;
        case 9: shift = 53; break;
        case 10: shift = 121; break;
        case 11: shift = 58; break;
        case 12: shift = 246; break;
        case 13: shift = 92; break;
        case 14: shift = 35; break;
        case 15: shift = 118; break;
        case 16: shift = 135; break;
        case 17: shift = 38; break;
        case 18: shift = 232; break;
        case 19: shift = 170; break;
        case 20: shift = 90; break;
        case 21: shift = 138; break;
        case 22: shift = 166; break;
        case 23: shift = 115; break;
        case 24: shift = 10; break;
        case 25: shift = 239; break;
        case 26: shift = 62; break;
        case 27: shift = 117; break;
        case 28: shift = 250; break;
        case 29: shift = 212; break;
        case 30: shift = 33; break;
        case 31: shift = 223; break;
        case 32: shift = 180; break;
        case 33: shift = 96; break;
        case 34: shift = 220; break;
        case 35: shift = 82; break;
        case 36: shift = 178; break;
        case 37: shift = 11; break;
        case 38: shift = 107; break;
        case 39: shift = 228; break;
        case 40: shift = 174; break;
        case 41: shift = 128; break;
        case 42: shift = 36; break;
        case 43: shift = 150; break;
        case 44: shift = 52; break;
        case 45: shift = 147; break;
        case 46: shift = 251; break;
        case 47: shift = 4; break;
        case 48: shift = 120; break;
        case 49: shift = 56; break;
        case 50: shift = 164; break;
        case 51: shift = 181; break;
        case 52: shift = 12; break;
        case 53: shift = 224; break;
        case 54: shift = 68; break;
        case 55: shift = 61; break;
        case 56: shift = 207; break;
        case 57: shift = 80; break;
        case 58: shift = 130; break;
        case 59: shift = 48; break;
        case 60: shift = 247; break;
        case 61: shift = 245; break;
        case 62: shift = 229; break;
        case 63: shift = 64; break;
        case 64: shift = 199; break;
        case 65: shift = 240; break;
        case 66: shift = 173; break;
        case 67: shift = 13; break;
        case 68: shift = 110; break;
        case 69: shift = 70; break;
        case 70: shift = 43; break;
        case 71: shift = 89; break;
        case 72: shift = 26; break;
        case 73: shift = 144; break;
        case 74: shift = 252; break;
        case 75: shift = 156; break;
        case 76: shift = 236; break;
        case 77: shift = 183; break;
        case 78: shift = 172; break;
        case 79: shift = 215; break;
        case 80: shift = 59; break;
        case 81: shift = 63; break;
        case 82: shift = 103; break;
        case 83: shift = 102; break;
        case 84: shift = 79; break;
        case 85: shift = 113; break;
        case 86: shift = 218; break;
        case 87: shift = 83; break;
        case 88: shift = 202; break;
        case 89: shift = 37; break;
        case 90: shift = 227; break;
        case 91: shift = 168; break;
        case 92: shift = 6; break;
        case 93: shift = 29; break;
        case 94: shift = 77; break;
        case 95: shift = 126; break;
        case 96: shift = 165; break;
        case 97: shift = 152; break;
        case 98: shift = 198; break;
        case 99: shift = 94; break;
        case 100: shift = 151; break;
        case 101: shift = 100; break;
        case 102: shift = 34; break;
        case 103: shift = 67; break;
        case 104: shift = 137; break;
        case 105: shift = 75; break;
        case 106: shift = 28; break;
        case 107: shift = 74; break;
        case 108: shift = 50; break;
        case 109: shift = 5; break;
        case 110: shift = 16; break;
        case 111: shift = 184; break;
        case 112: shift = 249; break;
        case 113: shift = 225; break;
        case 114: shift = 217; break;
        case 115: shift = 200; break;
        case 116: shift = 131; break;
        case 117: shift = 49; break;
        case 118: shift = 8; break;
        case 119: shift = 146; break;
        case 120: shift = 125; break;
        case 121: shift = 57; break;
        case 122: shift = 214; break;
        case 123: shift = 157; break;
        case 124: shift = 18; break;
        case 125: shift = 14; break;
        case 126: shift = 47; break;
        case 127: shift = 140; break;
        case 128: shift = 216; break;
        case 129: shift = 159; break;
        case 130: shift = 122; break;
        case 131: shift = 248; break;
        case 132: shift = 23; break;
        case 133: shift = 127; break;
        case 134: shift = 106; break;
        case 135: shift = 187; break;
        case 136: shift = 255; break;
        case 137: shift = 129; break;
        case 138: shift = 132; break;
        case 139: shift = 40; break;
        case 140: shift = 44; break;
        case 141: shift = 188; break;
        case 142: shift = 203; break;
        case 143: shift = 133; break;
        case 144: shift = 158; break;
        case 145: shift = 136; break;
        case 146: shift = 105; break;
        case 147: shift = 149; break;
        case 148: shift = 55; break;
        case 149: shift = 171; break;
        case 150: shift = 109; break;
        case 151: shift = 230; break;
        case 152: shift = 190; break;
        case 153: shift = 31; break;
        case 154: shift = 189; break;
        case 155: shift = 145; break;
        case 156: shift = 197; break;
        case 157: shift = 73; break;
        case 158: shift = 81; break;
        case 159: shift = 191; break;
        case 160: shift = 211; break;
        case 161: shift = 253; break;
        case 162: shift = 71; break;
        case 163: shift = 24; break;
        case 164: shift = 42; break;
        case 165: shift = 46; break;
        case 166: shift = 84; break;
        case 167: shift = 242; break;
        case 168: shift = 39; break;
        case 169: shift = 205; break;
        case 170: shift = 243; break;
        case 171: shift = 134; break;
        case 172: shift = 234; break;
        case 173: shift = 204; break;
        case 174: shift = 7; break;
        case 175: shift = 222; break;
        case 176: shift = 88; break;
        case 177: shift = 51; break;
        case 178: shift = 182; break;
        case 179: shift = 169; break;
        case 180: shift = 85; break;
        case 181: shift = 9; break;
        case 182: shift = 196; break;
        case 183: shift = 20; break;
        case 184: shift = 213; break;
        case 185: shift = 66; break;
        case 186: shift = 143; break;
        case 187: shift = 108; break;
        case 188: shift = 101; break;
        case 189: shift = 206; break;
        case 190: shift = 238; break;
        case 191: shift = 3; break;
        case 192: shift = 210; break;
        case 193: shift = 99; break;
        case 194: shift = 2; break;
        case 195: shift = 25; break;
        case 196: shift = 139; break;
        case 197: shift = 209; break;
        case 198: shift = 193; break;
        case 199: shift = 111; break;
        case 200: shift = 78; break;
        case 201: shift = 98; break;
        case 202: shift = 104; break;
        case 203: shift = 112; break;
        case 204: shift = 142; break;
        case 205: shift = 155; break;
        case 206: shift = 116; break;
        case 207: shift = 176; break;
        case 208: shift = 185; break;
        case 209: shift = 97; break;
        case 210: shift = 54; break;
        case 211: shift = 15; break;
        case 212: shift = 91; break;
        case 213: shift = 163; break;
        case 214: shift = 161; break;
        case 215: shift = 219; break;
        case 216: shift = 179; break;
        case 217: shift = 93; break;
        case 218: shift = 114; break;
        case 219: shift = 17; break;
        case 220: shift = 186; break;
        case 221: shift = 154; break;
        case 222: shift = 19; break;
        case 223: shift = 119; break;
        case 224: shift = 226; break;
        case 225: shift = 60; break;
        case 226: shift = 95; break;
        case 227: shift = 192; break;
        case 228: shift = 231; break;
        case 229: shift = 175; break;
        case 230: shift = 32; break;
        case 231: shift = 65; break;
        case 232: shift = 162; break;
        case 233: shift = 45; break;
        case 234: shift = 1; break;
        case 235: shift = 167; break;
        case 236: shift = 148; break;
        case 237: shift = 124; break;
        case 238: shift = 123; break;
        case 239: shift = 22; break;
        case 240: shift = 21; break;
        case 241: shift = 244; break;
        case 242: shift = 237; break;
        case 243: shift = 201; break;
        case 244: shift = 254; break;
        case 245: shift = 194; break;
        case 246: shift = 177; break;
        case 247: shift = 195; break;
        case 248: shift = 76; break;
        case 249: shift = 0; break;
        case 250: shift = 41; break;
        case 251: shift = 69; break;
        case 252: shift = 241; break;
        case 253: shift = 160; break;
        case 254: shift = 72; break;
        default: shift = 208; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      cache[slot] = new String(chars).intern();
    }
    return cache[slot];
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
