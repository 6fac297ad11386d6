/*
 * Model proxy that keeps banner owners, links and settings in step with client sessions. Its field
 * reads and method calls go through ReflectionBridge lookups, each resolved by a fixed id and a
 * 64-bit key that is usually rebuilt from two int halves. The constructor stores its collaborators
 * and then runs two setup methods on this, in order. refresh sets properties from the session
 * context, picks the current session from the session list, and wires selection and update
 * listeners onto banner owners. The public actions derive per-call sub-keys by XOR and either
 * apply settings or open links in the browser, with message strings decoded per slot by
 * decryptString.
 */
package com.intellij.ide.remote;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.remote.LinkProvider;
import com.intellij.ide.coroutines.SessionContext;
import com.intellij.ide.consent.ClientChannel;
import com.intellij.ide.client.events.SelectionEvent;
import com.intellij.ide.client.model.BannerUpdate;
import com.intellij.ide.api.ConnectionSettings;
import com.intellij.ide.client.model.ProxyKind;
import com.intellij.ide.client.model.SettingsState;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.shared.items.ItemDetails;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Extends ModelProxy and implements LicenseActions. Its setters, property reads and listener
 * registrations are reached through ReflectionBridge lookups rather than by direct calls, so the
 * id and key passed decide which member each step touches.
 */
public class RemoteActionsProxy extends ModelProxy implements LicenseActions {
  /**
   * Assigned at the end of the static initializer, on the same path that publishes stringTable and
   * stringCache, so it is set only once the strings are ready.
   */
  private static final Logger LOGGER;
  /**
   * Session context, set once in the constructor. The methods below reach instance state through
   * ReflectionBridge.findField with a fixed id and the call's key, followed by get(this).
   */
  private final @NotNull SessionContext owner;
  /**
   * Map from a client session to its banner owner. The constructor stores the reference it is
   * given as is. The owner-computing function and the update listener in refresh read owners out
   * of a map field of this.
   */
  private final Map<ClientSession2, BannerOwner> entries;
  /**
   * Connection settings set in the constructor. updateState reads a settings field of this before
   * and after its preparation step.
   */
  private final ConnectionSettings state;
  /**
   * Client channel set in the constructor. It is not touched by name anywhere below.
   */
  private final ClientChannel context;
  /**
   * Shared application executor, obtained from AppExecutorUtil when the instance is created.
   */
  private final Executor executor = AppExecutorUtil.getAppExecutorService();
  /**
   * Twelve raw entries built by the static initializer. decryptString decodes one slot of this
   * table the first time that slot is asked for.
   */
  private static final String[] stringTable;
  /**
   * Twelve decoded strings, one per stringTable slot. A null entry means that slot has not been
   * decoded yet.
   */
  private static final String[] stringCache;

  /**
   * The 64-bit key arrives split in two: keyHigh is the first parameter and keyLow the fifth. It
   * is rebuilt as keyHigh in the upper 32 bits and keyLow, zero-extended, in the lower 32 bits.
   * The superclass receives a ProxyKind read from a static field, plus the key XORed with a
   * constant.
   */
  RemoteActionsProxy(int keyHigh, @NotNull SessionContext owner, @NotNull ClientChannel context,
                     @NotNull ConnectionSettings state, int keyLow, @NotNull Map entries) throws IllegalAccessException {
    // The key expression is written out inline because nothing can run before super(...). For
    // keyHigh 1 and keyLow -1 it yields 0x00000001FFFFFFFF: the `<< 32 >>> 32` pair clears the
    // sign-extended upper bits of keyLow before the OR.
    super((ProxyKind) ReflectionBridge.findField(6339595211979488998L,
        (long) keyHigh << 32 | (long) keyLow << 32 >>> 32).get(null),
        ((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x2cc7b186b8dbL);
    // Same combination as in the super call, kept in a local for the sub-keys and lookups below.
    long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
    // Each setup call gets its own sub-key, made by XORing the key with a fixed constant, and
    // ReflectionBridge.args builds that call's argument array from it.
    long firstInitKey = key ^ 0x7c3057c8dacaL;
    long secondInitKey = key ^ 0x44de6275e9f2L;
    try {
      // The fields are assigned before either setup method is invoked on this. Anything those
      // methods read back from this through findField is therefore already set.
      this.owner = owner;
      this.entries = entries;
      this.state = state;
      this.context = context;
      Object[] firstInitArgs = ReflectionBridge.args(firstInitKey);
      // First setup call on this, found by a fixed id and the key. The second runs only if this
      // one returns normally.
      Method firstInit = ReflectionBridge.findMethod(6216681291405504203L, key);
      try {
        firstInit.invoke(this, firstInitArgs);
      } catch (InvocationTargetException ex) {
        // Rethrows the exception the invoked method raised instead of the
        // InvocationTargetException wrapper, so callers see the same exception a direct call would
        // give. Every reflective call below follows this pattern.
        throw ex.getTargetException();
      }
      Object[] secondInitArgs = ReflectionBridge.args(secondInitKey);
      // Second setup call, with its own id and its own sub-key.
      Method secondInit = ReflectionBridge.findMethod(6216763835626464004L, key);
      try {
        secondInit.invoke(this, secondInitArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves the constructor through sneakyThrow without being
      // wrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads a value from an instance field and passes it, with the literal true, the two halves of a
   * sub-key and a null, to a static method found by id.
   */
  @Override
  public void fireEvent(int keyHigh, int keyLow) {
    try {
      // Rebuilds the full key from its halves, the same way the constructor does.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      // The sub-key is split again when it is passed on. For argKey 0x0000000200000005,
      // (int)(argKey >>> 32) gives 2 and (int)(argKey << 32 >>> 32) gives 5.
      long argKey = key ^ 0x33fc257551d0L;
      // The argument order is fixed by the looked-up method: field value, true, high half, low
      // half, null.
      Object[] args = ReflectionBridge.args(ReflectionBridge.findField(4432013309258965135L,
          key).get(this), true, (int) (argKey >>> 32), (int) (argKey << 32 >>> 32), null);
      Method method = ReflectionBridge.findMethod(4387397623582666734L, key);
      try {
        // invoke gets a null receiver, so the looked-up method has to be static.
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fetches a session from the source held in an instance field, checks it against a holder field,
   * and throws IllegalStateException with a decoded message when the check does not pass. With a
   * non-negative key, a null session or a true lookup result returns quietly, and a false result
   * reaches the throw.
   */
  private void findItem(long key) {
    try {
      long argKey = key ^ 0x635b3adc394cL;
      // Source object whose query, called with a sub-key, yields the session to check.
      Object source = ReflectionBridge.findField(-8322456794924704464L, key).get(this);
      Object[] args = ReflectionBridge.args(argKey);
      Method method = ReflectionBridge.findMethod(-8237171142583919043L, key);
      ClientSession2 session;
      try {
        session = (ClientSession2) method.invoke(source, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      IllegalStateException failure;
      try {
        Object result = session;
        InvocationTargetException invocationFailure;
        // The sign of the key picks the path. Only a non-negative key reaches the null test and
        // the holder lookup.
        if (key >= 0L) {
          // A missing session is not an error here, and nothing is checked.
          if (result == null) {
            return;
          }
          Object holder = ReflectionBridge.findField(-8318344577860598530L, key).get(this);
          Object[] lookupArgs = ReflectionBridge.args(session);
          Method lookup = ReflectionBridge.findMethod(-8199709317121564481L, key);
          try {
            // Lookup on the holder with the session as its only argument. The result is read below
            // as a Boolean.
            result = lookup.invoke(holder, lookupArgs);
          } catch (InvocationTargetException ex) {
            invocationFailure = ex;
            throw invocationFailure.getTargetException();
          }
        }
        boolean found;
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          // Unboxes the lookup result. True ends the method with no exception.
          found = (Boolean) result;
        } catch (InvocationTargetException ex) {
          invocationFailure = ex;
          throw invocationFailure.getTargetException();
        }
        if (found) {
          return;
        }
      } catch (IllegalStateException caught) {
        try {
          throw unwrap(caught);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw unwrap(failure);
        }
      }
      try {
        // The message text comes from decryptString, with the low 32 bits of the key as its third
        // argument, so the slot and masks used depend on the key.
        throw new IllegalStateException(decryptString(1001112660 + (char) -1718, 1001243730 - (char) -3661, (int) key));
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      // The new exception is caught only to pass it through unwrap. It still leaves the method as
      // the same object.
      throw unwrap(failure);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds model state from the session context in a fixed order: two properties from source
   * queries, registration of the owner function, listeners on the selected owner, the session
   * list, the current session, the settings state pushed to the current owner, an update listener
   * and a final static call. The paths described assume a positive key and non-null
   * BannerProperty.flags(). A non-positive key or null flags shortens some steps, as noted at each
   * branch.
   */
  private void refresh(long key) {
    try {
      // One sub-key per looked-up call, each the key XORed with its own constant. listenerKey uses
      // the same constant as setterKey, and updateListenerKey the same as eventListenerKey, so
      // each pair holds equal values.
      long ownerQueryKey = key ^ 0x3b57515b6f58L;
      long setterKey = key ^ 0x2eb6ca9b3855L;
      // Every property setter in this method gets these same two halves.
      int setterKeyHigh = (int) (setterKey >>> 32);
      int setterKeyLow = (int) (setterKey << 32 >>> 32);
      long secondQueryKey = key ^ 0x318fbb3b5c6bL;
      long computeKey = key ^ 0x3fb11161d1f0L;
      long selectedQueryKey = key ^ 0x5bb50f610a74L;
      long pairListenerKey = key ^ 0x2577589703c7L;
      long eventListenerKey = key ^ 0x592026c7c9c3L;
      long currentQueryKey = key ^ 0x6629f7b36409L;
      long pluginCheckKey = key ^ 0x4c79254dc7eL;
      long settingsStateKey = key ^ 0x1735865f3e18L;
      long propertyReadKey = key ^ 0x74c6bcadbc6L;
      long listenerKey = key ^ 0x2eb6ca9b3855L;
      int listenerKeyHigh = (int) (listenerKey >>> 32);
      int listenerKeyLow = (int) (listenerKey << 32 >>> 32);
      long updateListenerKey = key ^ 0x592026c7c9c3L;
      long finishKey = key ^ 0x15b629e2e8a3L;
      // First property: a static field names it, its value comes from querying an instance field,
      // and a static converter shapes the value before the setter on this stores it.
      Object firstProperty = ReflectionBridge.findField(-4687535877147937072L, key).get(null);
      Object firstSource = ReflectionBridge.findField(-4631721393901493578L, key).get(this);
      Object[] firstQueryArgs = ReflectionBridge.args(ownerQueryKey);
      Method firstQuery = ReflectionBridge.findMethod(-4701508189469631080L, key);
      Object firstValue;
      try {
        firstValue = firstQuery.invoke(firstSource, firstQueryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] firstConvertArgs = ReflectionBridge.args(firstValue);
      Method firstConvert = ReflectionBridge.findMethod(-4683850556769122285L, key);
      Object firstConverted;
      try {
        firstConverted = firstConvert.invoke(null, firstConvertArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The setter takes the property, the two setterKey halves and the converted value, in that
      // order.
      Object[] firstSetArgs = ReflectionBridge.args(firstProperty, setterKeyHigh, setterKeyLow, firstConverted);
      Method firstSet = ReflectionBridge.findMethod(-4702034184234588346L, key);
      try {
        firstSet.invoke(this, firstSetArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The second property goes through the same query, convert and set sequence on the same
      // source field, with its own query method and property.
      Object secondProperty = ReflectionBridge.findField(-4683947387982009217L, key).get(null);
      Object secondSource = ReflectionBridge.findField(-4631721393901493578L, key).get(this);
      Object[] secondQueryArgs = ReflectionBridge.args(secondQueryKey);
      Method secondQuery = ReflectionBridge.findMethod(-4710501647096556000L, key);
      Object secondValue;
      try {
        secondValue = secondQuery.invoke(secondSource, secondQueryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] secondConvertArgs = ReflectionBridge.args(secondValue);
      Method secondConvert = ReflectionBridge.findMethod(-4683850556769122285L, key);
      Object secondConverted;
      try {
        secondConverted = secondConvert.invoke(null, secondConvertArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] secondSetArgs = ReflectionBridge.args(secondProperty, setterKeyHigh, setterKeyLow, secondConverted);
      Method secondSet = ReflectionBridge.findMethod(-4702034184234588346L, key);
      try {
        secondSet.invoke(this, secondSetArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Null flags send several branches below down shorter paths. With non-null flags the full
      // checks run.
      int[] flags = BannerProperty.flags();
      // Registers on this a function from session to banner owner, together with two static-field
      // arguments and computeKey. The second of those fields is the property the chosen current
      // session is later stored into.
      Object[] computeArgs = ReflectionBridge.args(ReflectionBridge.findField(-4632185612196396225L,
          key).get(null), ReflectionBridge.findField(-4631963691514242208L, key).get(null),
          (Function<ClientSession2, BannerOwner>) session -> {
            try {
              // The lambda carries its own fixed key instead of the outer key, so its lookups do
              // not depend on the key refresh was called with.
              long lambdaKey = 12238984746342L;
              long initKey = lambdaKey ^ 0x611ed4987f10L;
              int initKeyHigh = (int) (initKey >>> 32);
              int initKeyLow = (int) (initKey << 32 >>> 32);
              int[] lambdaFlags = BannerProperty.flags();
              // Looks up the owner in a map field of this, keyed by the session passed to the
              // function.
              Object ownerMap = ReflectionBridge.findField(-7611632114963276241L, lambdaKey).get(this);
              Object[] getArgs = ReflectionBridge.args(session);
              Method getMethod = ReflectionBridge.findMethod(-7780797798840296297L, lambdaKey);
              Object found;
              try {
                found = getMethod.invoke(ownerMap, getArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              BannerOwner bannerOwner = (BannerOwner) found;
              int[] lambdaFlagsCopy = lambdaFlags;
              BannerOwner result;
              notInteractive: {
                try {
                  result = bannerOwner;
                  // With null flags the owner is returned without the interactive setup call.
                  if (lambdaFlagsCopy == null) {
                    return result;
                  }
                  // Only InteractiveBannerOwner instances get the setup call. Any other owner, and
                  // null, goes straight to the return.
                  if (!(result instanceof InteractiveBannerOwner)) {
                    break notInteractive;
                  }
                } catch (IllegalStateException failure) {
                  throw unwrap(failure);
                }
                InteractiveBannerOwner interactive = (InteractiveBannerOwner) bannerOwner;
                Object[] initArgs = ReflectionBridge.args(initKeyHigh, initKeyLow);
                Method initMethod = ReflectionBridge.findMethod(-7611117165586203042L, lambdaKey);
                try {
                  // Setup call on the interactive owner with the two initKey halves. It runs each
                  // time the function is applied.
                  initMethod.invoke(interactive, initArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              result = bannerOwner;
              return result;
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, computeKey);
      Method compute = ReflectionBridge.findMethod(-4747646322475406005L, key);
      try {
        compute.invoke(this, computeArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      int[] activeFlags = flags;
      // The selected session is read from a different instance field than the property sources
      // above. The same field later serves the current-session and settings-state queries.
      Object selectionSource = ReflectionBridge.findField(-4631801250490929656L, key).get(this);
      Object[] selectedQueryArgs = ReflectionBridge.args(selectedQueryKey);
      Method selectedQuery = ReflectionBridge.findMethod(-4713148320991482619L, key);
      ClientSession2 selectedSession;
      try {
        selectedSession = (ClientSession2) selectedQuery.invoke(selectionSource, selectedQueryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object listSource;
      listReady: {
        loadList: {
          IllegalStateException failure;
          noSelection: {
            Object selection;
            haveSelection: {
              IllegalStateException selectionFailure;
              try {
                selection = selectedSession;
                // Null flags skip the null test and the holder lookup, and use the session itself
                // as the selection.
                if (activeFlags == null) {
                  break haveSelection;
                }
                // No selected session: jump to the block that sets a property to true, then load
                // the session list.
                if (selection == null) {
                  break noSelection;
                }
              } catch (IllegalStateException caught) {
                try {
                  throw unwrap(caught);
                } catch (IllegalStateException rethrown) {
                  selectionFailure = rethrown;
                  throw unwrap(selectionFailure);
                }
              }
              try {
                // Looks up the selected session in a holder field, and its result is used below as
                // an InteractiveBannerOwner. The same holder's values later become the session
                // list.
                Object entryHolder = ReflectionBridge.findField(-4632104756927547450L, key).get(this);
                Object[] lookupArgs = ReflectionBridge.args(selectedSession);
                Method lookup = ReflectionBridge.findMethod(-4761303124961086082L, key);
                try {
                  selection = (Object) lookup.invoke(entryHolder, lookupArgs);
                  break haveSelection;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (IllegalStateException caught) {
                selectionFailure = caught;
              }
              throw unwrap(selectionFailure);
            }
            // The looked-up entry is cast to InteractiveBannerOwner, and the pair listener and
            // event listener below are added to it.
            InteractiveBannerOwner interactive = (InteractiveBannerOwner) selection;
            try {
              // Pair listener: for each (SelectedItem, ItemDetails) pair it recomputes a boolean
              // property on this. It is registered together with two static-field arguments and
              // pairListenerKey.
              Object[] pairListenerArgs = ReflectionBridge.args(ReflectionBridge.findField(-4692517217912891414L,
                  key).get(null), pairListenerKey,
                  ReflectionBridge.findField(-4686715959325318782L, key).get(null),
                  (Consumer<Pair>) pair -> {
                    try {
                      // Fixed lambda key. The XOR sub-keys below are derived from it, not from
                      // refresh's key.
                      long lambdaKey = 127549888670984L;
                      long readyCheckKey = lambdaKey ^ 0x605bcba7e312L;
                      long valueKey = lambdaKey ^ 0x1ecf9843cdecL;
                      long setKey = lambdaKey ^ 0x283e4144a9d2L;
                      int setKeyHigh = (int) (setKey >>> 32);
                      int setKeyLow = (int) (setKey << 32 >>> 32);
                      int[] lambdaFlags = BannerProperty.flags();
                      // The halves of the pair are cast to SelectedItem and ItemDetails. On the
                      // flags path first is used as the receiver of the ready check and the value
                      // read.
                      SelectedItem first = (SelectedItem) pair.first;
                      int[] lambdaFlagsCopy = lambdaFlags;
                      ItemDetails second = (ItemDetails) pair.second;
                      BannerProperty property;
                      boolean hasValue;
                      // The labelled blocks compute hasValue. It is true when the ready check
                      // fails and the value read from first is non-null; otherwise it is true
                      // exactly when second is non-null. Example: ready false with a non-null read
                      // gives true; ready true with a null second gives false.
                      computed: {
                        IllegalStateException pairFailure;
                        present: {
                          IllegalStateException secondFailure;
                          rethrow: {
                            checkSecond: {
                              Object value;
                              valueLoaded: {
                                IllegalStateException readFailure;
                                try {
                                  property = (BannerProperty) ReflectionBridge.findField(3417480402677810546L,
                                      lambdaKey).get(null);
                                  value = first;
                                  // With null flags the ready check and the value read are
                                  // skipped, and first itself is the value tested for null.
                                  if (lambdaFlagsCopy == null) {
                                    break valueLoaded;
                                  }
                                  Object[] readyArgs = ReflectionBridge.args(readyCheckKey);
                                  Method readyCheck = ReflectionBridge.findMethod(3421015273895291539L,
                                      lambdaKey);
                                  Object readyTarget = value;
                                  boolean ready;
                                  try {
                                    ready = (Boolean) readyCheck.invoke(readyTarget, readyArgs);
                                  } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                  }
                                  // A ready item skips its own value and lets second alone decide.
                                  if (ready) {
                                    break checkSecond;
                                  }
                                } catch (IllegalStateException caught) {
                                  try {
                                    throw unwrap(caught);
                                  } catch (IllegalStateException rethrown) {
                                    readFailure = rethrown;
                                    throw unwrap(readFailure);
                                  }
                                }
                                try {
                                  Object[] valueArgs = ReflectionBridge.args(valueKey);
                                  Method valueRead = ReflectionBridge.findMethod(3415895508688281511L,
                                      lambdaKey);
                                  try {
                                    // Value read from first. A non-null result makes hasValue true
                                    // whatever second holds.
                                    value = (Object) valueRead.invoke(first, valueArgs);
                                    break valueLoaded;
                                  } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                  }
                                } catch (IllegalStateException caught) {
                                  readFailure = caught;
                                }
                                throw unwrap(readFailure);
                              }
                              try {
                                if (value != null) {
                                  break present;
                                }
                              } catch (IllegalStateException caught) {
                                secondFailure = caught;
                                break rethrow;
                              }
                            }
                            try {
                              try {
                                // Reached when the ready check passed or the value read was null.
                                if (second != null) {
                                  break present;
                                }
                                hasValue = false;
                                break computed;
                              } catch (IllegalStateException caught) {
                                secondFailure = caught;
                              }
                            } catch (IllegalStateException caught) {
                              pairFailure = caught;
                              throw unwrap(pairFailure);
                            }
                          }
                          try {
                            throw unwrap(secondFailure);
                          } catch (IllegalStateException caught) {
                            pairFailure = caught;
                            throw unwrap(pairFailure);
                          }
                        }
                        try {
                          hasValue = true;
                          break computed;
                        } catch (IllegalStateException caught) {
                          pairFailure = caught;
                        }
                        throw unwrap(pairFailure);
                      }
                      // Stores hasValue, boxed, into a static-field property through the setter on
                      // this, with the setKey halves.
                      Object[] setArgs = ReflectionBridge.args(property, setKeyHigh, setKeyLow, Boolean.valueOf(hasValue));
                      Method setMethod = ReflectionBridge.findMethod(3402472108027786945L, lambdaKey);
                      try {
                        setMethod.invoke(this, setArgs);
                        return;
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (Throwable thrown) {
                      throw sneakyThrow(thrown);
                    }
                  });
              Method addPairListener = ReflectionBridge.findMethod(-4749435524902971279L, key);
              try {
                // Registers the pair listener on the interactive owner, not on this.
                addPairListener.invoke(interactive, pairListenerArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              // Event listener: each SelectionEvent is stored as is into a static-field property
              // on this, through the setter with the setKey halves.
              Object[] eventListenerArgs = ReflectionBridge.args(ReflectionBridge.findField(-4689899835086899436L,
                  key).get(null), (Consumer<SelectionEvent>) event -> {
                    try {
                      long lambdaKey = 83517839315179L;
                      long setKey = lambdaKey ^ 0x17ca47af9431L;
                      Object[] setArgs = ReflectionBridge.args(ReflectionBridge.findField(1337034237929315184L,
                          lambdaKey).get(null), (int) (setKey >>> 32), (int) (setKey << 32 >>> 32), event);
                      Method setMethod = ReflectionBridge.findMethod(1358747534071204642L, lambdaKey);
                      try {
                        setMethod.invoke(this, setArgs);
                        return;
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (Throwable thrown) {
                      throw sneakyThrow(thrown);
                    }
                  }, eventListenerKey);
              Method addEventListener = ReflectionBridge.findMethod(-4690364551650765786L, key);
              try {
                // Also registered on the interactive owner, after the pair listener.
                addEventListener.invoke(interactive, eventListenerArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              // listSource holds the flags array here only so the branches below can test it. A
              // non-positive key goes on to the list conversion with this value. A positive key
              // with non-null flags replaces it with the holder's values.
              listSource = activeFlags;
              if (key <= 0L) {
                break listReady;
              }
              if (listSource != null) {
                break loadList;
              }
            } catch (IllegalStateException caught) {
              failure = caught;
              throw unwrap(failure);
            }
          }
          try {
            // Runs only when no session is selected: a static-field property is set to true before
            // the session list is loaded.
            Object[] emptySetArgs = ReflectionBridge.args(ReflectionBridge.findField(-4689844968386734859L,
                key).get(null), setterKeyHigh, setterKeyLow, Boolean.valueOf(true));
            Method emptySet = ReflectionBridge.findMethod(-4702034184234588346L, key);
            try {
              emptySet.invoke(this, emptySetArgs);
              break loadList;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalStateException caught) {
            failure = caught;
          }
          throw unwrap(failure);
        }
        // The holder's values, turned into a List by a static method below. refresh treats that
        // list as the known sessions.
        Object entryHolder = ReflectionBridge.findField(-4632104756927547450L, key).get(this);
        Object[] valuesArgs = ReflectionBridge.noArgs();
        Method values = ReflectionBridge.findMethod(-4817872824300097781L, key);
        try {
          listSource = values.invoke(entryHolder, valuesArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] listArgs = ReflectionBridge.args(listSource);
      Method toList = ReflectionBridge.findMethod(-4632063125204330728L, key);
      List list;
      try {
        list = (List) toList.invoke(null, listArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      List sessions = list;
      // Publishes the session list as a property before the current session is chosen from it.
      Object[] listSetArgs = ReflectionBridge.args(ReflectionBridge.findField(-4632423211339470685L,
          key).get(null), setterKeyHigh, setterKeyLow, sessions);
      Method listSet = ReflectionBridge.findMethod(-4702034184234588346L, key);
      try {
        listSet.invoke(this, listSetArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The current session comes from the same instance field as the selected session, through a
      // separate query.
      Object currentSource = ReflectionBridge.findField(-4631801250490929656L, key).get(this);
      Object[] currentQueryArgs = ReflectionBridge.args(currentQueryKey);
      Method currentQuery = ReflectionBridge.findMethod(-4714729131943207724L, key);
      ClientSession2 current;
      try {
        current = (ClientSession2) currentQuery.invoke(currentSource, currentQueryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Chooses the current session, with a positive key and non-null flags. A non-null current
      // session goes to the membership check. A null one is replaced by the selected session if
      // there is one, otherwise by the first listed session, and stays null if the list is empty.
      // The setter at the end of this block stores the result.
      currentDone: {
        applyCurrent: {
          IllegalStateException applyFailure;
          IllegalStateException finalFailure;
          rethrowApply: {
            IllegalStateException checkFailure;
            rethrowCheck: {
              IllegalStateException lookupFailure;
              rethrowLookup: {
                checkCurrent: {
                  ClientSession2 candidate;
                  int[] candidateFlags;
                  IllegalStateException pickFailure;
                  flagsRead: {
                    try {
                      candidate = current;
                      candidateFlags = activeFlags;
                      // A non-positive key skips the fallback to the selected session here.
                      if (key <= 0L) {
                        break flagsRead;
                      }
                      if (candidateFlags != null) {
                        // A non-null current session is checked against the list instead of being
                        // replaced.
                        if (candidate != null) {
                          break checkCurrent;
                        }
                        candidate = selectedSession;
                      }
                    } catch (IllegalStateException caught) {
                      throw unwrap(caught);
                    }
                    try {
                      candidateFlags = activeFlags;
                    } catch (IllegalStateException caught) {
                      pickFailure = caught;
                      throw unwrap(pickFailure);
                    }
                  }
                  IllegalStateException emptyFailure;
                  IllegalStateException firstFailure;
                  rethrowEmpty: {
                    IllegalStateException orderFailure;
                    rethrowOrder: {
                      useFirst: {
                        try {
                          if (candidateFlags != null) {
                            // Neither a current nor a selected session: fall back to the first
                            // listed session.
                            if (candidate == null) {
                              break useFirst;
                            }
                            candidate = selectedSession;
                          }
                        } catch (IllegalStateException caught) {
                          pickFailure = caught;
                          throw unwrap(pickFailure);
                        }
                        // The selected session becomes current without the membership check.
                        current = candidate;
                        try {
                          if (key <= 0L) {
                            break currentDone;
                          }
                          if (activeFlags != null) {
                            break applyCurrent;
                          }
                        } catch (IllegalStateException caught) {
                          orderFailure = caught;
                          break rethrowOrder;
                        }
                      }
                      firstChosen: {
                        Object firstEntry;
                        firstRead: {
                          try {
                            try {
                              if (key < 0L) {
                                break firstChosen;
                              }
                              firstEntry = sessions;
                              if (activeFlags == null) {
                                break firstRead;
                              }
                            } catch (IllegalStateException caught) {
                              orderFailure = caught;
                              break rethrowOrder;
                            }
                            // An empty list leaves current null, and null is what gets stored.
                            Object[] isEmptyArgs = ReflectionBridge.noArgs();
                            Method isEmpty = ReflectionBridge.findMethod(-4822242997718736595L,
                                key);
                            Object emptyTarget = firstEntry;
                            boolean empty;
                            try {
                              empty = (Boolean) isEmpty.invoke(emptyTarget, isEmptyArgs);
                            } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                            }
                            if (empty) {
                              break applyCurrent;
                            }
                          } catch (IllegalStateException caught) {
                            emptyFailure = caught;
                            break rethrowEmpty;
                          }
                          try {
                            // The list element at index 0 is cast to ClientSession2 and becomes
                            // current.
                            Object[] getFirstArgs = ReflectionBridge.args(0);
                            Method getFirst = ReflectionBridge.findMethod(-4707767883275559738L,
                                key);
                            try {
                              firstEntry = (Object) getFirst.invoke(sessions, getFirstArgs);
                            } catch (InvocationTargetException ex) {
                              throw ex.getTargetException();
                            }
                          } catch (IllegalStateException caught) {
                            firstFailure = caught;
                            throw unwrap(firstFailure);
                          }
                        }
                        current = (ClientSession2) firstEntry;
                      }
                      try {
                        // A session taken from the list is stored directly, also without the
                        // membership check.
                        if (key > 0L) {
                          if (activeFlags == null) {
                            break checkCurrent;
                          }
                          break applyCurrent;
                        }
                        break currentDone;
                      } catch (IllegalStateException caught) {
                        lookupFailure = caught;
                        break rethrowLookup;
                      }
                    }
                    try {
                      throw unwrap(orderFailure);
                    } catch (IllegalStateException caught) {
                      emptyFailure = caught;
                    }
                  }
                  try {
                    throw unwrap(emptyFailure);
                  } catch (IllegalStateException caught) {
                    firstFailure = caught;
                  }
                  throw unwrap(firstFailure);
                }
                ClientSession2 resolved;
                resolvedChosen: {
                  boolean contained;
                  containsChecked: {
                    try {
                      try {
                        // Membership test of current against the session list. A listed session is
                        // kept and stored.
                        Object[] containsArgs = ReflectionBridge.args(current);
                        Method contains = ReflectionBridge.findMethod(-4718108543415477119L,
                            key);
                        try {
                          contained = (Boolean) contains.invoke(sessions, containsArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                        if (activeFlags == null) {
                          break containsChecked;
                        }
                      } catch (IllegalStateException caught) {
                        lookupFailure = caught;
                        break rethrowLookup;
                      }
                      if (contained) {
                        break applyCurrent;
                      }
                    } catch (IllegalStateException caught) {
                      checkFailure = caught;
                      break rethrowCheck;
                    }
                    try {
                      try {
                        resolved = current;
                        // With null flags the static check is skipped and the unlisted session
                        // stays as it is.
                        if (activeFlags == null) {
                          break resolvedChosen;
                        }
                      } catch (IllegalStateException caught) {
                        applyFailure = caught;
                        break rethrowApply;
                      }
                      // An unlisted session goes to a static check with pluginCheckKey and the
                      // session. A false result keeps current unchanged; a true result replaces it
                      // with a session read from a static field.
                      Object[] pluginArgs = ReflectionBridge.args(pluginCheckKey, resolved);
                      Method pluginCheck = ReflectionBridge.findMethod(-4632466293038853007L,
                          key);
                      try {
                        contained = (Boolean) pluginCheck.invoke(null, pluginArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (IllegalStateException caught) {
                      finalFailure = caught;
                      throw unwrap(finalFailure);
                    }
                  }
                  if (!contained) {
                    break applyCurrent;
                  }
                  resolved = (ClientSession2) ReflectionBridge.findField(-4714613986130253241L,
                      key).get(null);
                }
                current = resolved;
                break applyCurrent;
              }
              // The blocks from here down to the setter only pass along an IllegalStateException
              // caught above, unchanged, through unwrap.
              try {
                throw unwrap(lookupFailure);
              } catch (IllegalStateException caught) {
                checkFailure = caught;
              }
            }
            try {
              throw unwrap(checkFailure);
            } catch (IllegalStateException caught) {
              applyFailure = caught;
            }
          }
          try {
            throw unwrap(applyFailure);
          } catch (IllegalStateException caught) {
            finalFailure = caught;
          }
          throw unwrap(finalFailure);
        }
        // Stores the chosen current session through the setter, into the static field that was the
        // second argument of the owner-function registration.
        Object[] currentSetArgs = ReflectionBridge.args(ReflectionBridge.findField(-4631963691514242208L,
            key).get(null), setterKeyHigh, setterKeyLow, current);
        Method currentSet = ReflectionBridge.findMethod(-4702034184234588346L, key);
        try {
          currentSet.invoke(this, currentSetArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // The settings state is queried from the same source field as the selected and current
      // sessions.
      Object settingsSource = ReflectionBridge.findField(-4631801250490929656L, key).get(this);
      Object[] settingsStateArgs = ReflectionBridge.args(settingsStateKey);
      Method settingsStateQuery = ReflectionBridge.findMethod(-4632272969220922726L, key);
      SettingsState settingsState;
      try {
        settingsState = (SettingsState) settingsStateQuery.invoke(settingsSource, settingsStateArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      SettingsState currentState = settingsState;
      // Reads from this the property named by the static field that was the first argument of the
      // owner-function registration, and treats the value as the current banner owner.
      Object[] propertyReadArgs = ReflectionBridge.args(ReflectionBridge.findField(-4632185612196396225L,
          key).get(null), propertyReadKey);
      Method propertyRead = ReflectionBridge.findMethod(-4701639661370667372L, key);
      Object propertyValue;
      try {
        propertyValue = propertyRead.invoke(this, propertyReadArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      BannerOwner currentOwner = (BannerOwner) propertyValue;
      listenersAdded: {
        updateListener: {
          try {
            // Null flags end refresh here, so neither the update listener nor the final call runs.
            if (activeFlags == null) {
              return;
            }
            // A non-positive key skips the state push and the listener registration, but the final
            // call still runs.
            if (key <= 0L) {
              break listenersAdded;
            }
            // Only an interactive owner receives the settings state. Any other owner, and null,
            // goes straight to listener registration.
            if (!(currentOwner instanceof InteractiveBannerOwner)) {
              break updateListener;
            }
          } catch (IllegalStateException caught) {
            throw unwrap(caught);
          }
          InteractiveBannerOwner interactive = (InteractiveBannerOwner) currentOwner;
          // Pushes the settings state into a static-field property of the interactive owner, with
          // the listenerKey halves, which equal the setterKey halves.
          Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.findField(-4748637867270245991L,
              key).get(null), listenerKeyHigh, listenerKeyLow, currentState);
          Method applyState = ReflectionBridge.findMethod(-4690532510540228913L, key);
          try {
            applyState.invoke(interactive, stateArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        // Update listener on this: each BannerUpdate is first registered with a supplier of a
        // ProxyKind static field, then passed to every owner in the map field's values. The
        // listener is added whether or not the current owner is interactive.
        Object[] updateListenerArgs = ReflectionBridge.args(ReflectionBridge.findField(-4689759795940448305L,
            key).get(null), (Consumer<BannerUpdate>) update -> {
              try {
                long lambdaKey = 122299168153028L;
                Object[] registerArgs = ReflectionBridge.args(lambdaKey ^ 0x313159684849L,
                    ReflectionBridge.findField(6864067965937985751L, lambdaKey).get(null),
                    (Supplier<ProxyKind>) () -> {
                      try {
                        return (ProxyKind) ReflectionBridge.findField(-2332589478611814724L,
                            8987373133095L).get(null);
                      } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                      }
                    });
                Method register = ReflectionBridge.findMethod(6891081332888387641L, lambdaKey);
                try {
                  register.invoke(update, registerArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object ownerMap = ReflectionBridge.findField(6844460913840838285L, lambdaKey).get(this);
                Object[] valuesArgs = ReflectionBridge.noArgs();
                Method values = ReflectionBridge.findMethod(6673117793984600155L, lambdaKey);
                Collection collection;
                try {
                  collection = (Collection) values.invoke(ownerMap, valuesArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // forEach visits each owner in the map's values. An owner that throws stops the
                // rest, because the failure leaves through sneakyThrow.
                collection.forEach((Consumer<BannerOwner>) bannerOwner -> {
                  try {
                    long innerKey = 27789424241190L;
                    long applyKey = innerKey ^ 0x4579fe482efcL;
                    // Applies the update to the owner through a static-field property with the
                    // applyKey halves.
                    Object[] applyArgs = ReflectionBridge.args(ReflectionBridge.findField(-6321985567771020954L,
                        innerKey).get(null), (int) (applyKey >>> 32), (int) (applyKey << 32 >>> 32), update);
                    Method apply = ReflectionBridge.findMethod(-6318961188381720474L, innerKey);
                    try {
                      apply.invoke(bannerOwner, applyArgs);
                      return;
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                  } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                  }
                });
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            }, updateListenerKey);
        Method addUpdateListener = ReflectionBridge.findMethod(-4699564819759169919L, key);
        try {
          addUpdateListener.invoke(this, updateListenerArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // The final static call receives this, finishKey and the value of the same instance field
      // the two property queries used.
      Object[] finishArgs = ReflectionBridge.args(this, finishKey,
          ReflectionBridge.findField(-4631721393901493578L, key).get(this));
      Method finish = ReflectionBridge.findMethod(-4631927101944603881L, key);
      try {
        finish.invoke(null, finishArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Calls a method on the value of an instance field, with null as the first argument and a
   * sub-key of the given key as the second.
   */
  @Override
  public void reset(long key) {
    try {
      long argKey = key ^ 0x492c47d744d6L;
      Object target = ReflectionBridge.findField(7804906020567413086L, key).get(this);
      Object[] args = ReflectionBridge.args(null, argKey);
      Method method = ReflectionBridge.findMethod(7869004632583681216L, key);
      try {
        method.invoke(target, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Applies connection settings behind a check. With non-null flags, a false check ends the method
   * with nothing applied, and a true check first runs a preparation step on another field and then
   * applies whatever the settings field holds afterwards. With null flags the check and
   * preparation are skipped and apply runs at once.
   */
  @Override
  public void updateState(long key) {
    try {
      long checkKey = key ^ 0xfbebd5b7f41L;
      int checkKeyHigh = (int) (checkKey >>> 32);
      int checkKeyLow = (int) (checkKey << 32 >>> 32);
      long prepareKey = key ^ 0x3888c31c18d4L;
      long applyKey = key ^ 0x46bbf98670ffL;
      int[] flags = BannerProperty.flags();
      ConnectionSettings settings;
      settingsReady: {
        IllegalStateException failure;
        try {
          settings = (ConnectionSettings) ReflectionBridge.findField(4924404664448243174L, key).get(this);
          if (flags == null) {
            break settingsReady;
          }
          // The check runs on the settings object and takes the two checkKey halves.
          Object[] checkArgs = ReflectionBridge.args(checkKeyHigh, checkKeyLow);
          Method check = ReflectionBridge.findMethod(4925414749783210729L, key);
          ConnectionSettings target = settings;
          boolean allowed;
          try {
            allowed = (Boolean) check.invoke(target, checkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (!allowed) {
            return;
          }
        } catch (IllegalStateException caught) {
          try {
            throw unwrap(caught);
          } catch (IllegalStateException rethrown) {
            failure = rethrown;
            throw unwrap(failure);
          }
        }
        try {
          Object preparer = ReflectionBridge.findField(4924307207050058072L, key).get(this);
          Object[] prepareArgs = ReflectionBridge.args(prepareKey);
          Method prepare = ReflectionBridge.findMethod(4986432011539378353L, key);
          try {
            // Preparation runs on a separate instance field before the settings are applied.
            prepare.invoke(preparer, prepareArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The settings field is read again after preparation, so apply targets the value it
          // holds at that point, not the one read before.
          settings = (ConnectionSettings) ReflectionBridge.findField(4924404664448243174L, key).get(this);
          break settingsReady;
        } catch (IllegalStateException caught) {
          failure = caught;
        }
        throw unwrap(failure);
      }
      Object[] applyArgs = ReflectionBridge.args(applyKey);
      Method apply = ReflectionBridge.findMethod(4925522979508198261L, key);
      ConnectionSettings target = settings;
      try {
        // Apply runs on the settings object with applyKey as its only argument.
        apply.invoke(target, applyArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true when any plugin returned by a static query, called with pluginsKey, has a product
   * code that matches the session's. An empty plugin list gives false.
   */
  private static boolean hasPlugin(long key, @NotNull ClientSession2 session) {
    try {
      long pluginsKey = key ^ 0x19fe0beeed0cL;
      Object[] pluginsArgs = ReflectionBridge.args(pluginsKey);
      Method pluginsQuery = ReflectionBridge.findMethod(7128521962481369027L, key);
      List plugins;
      try {
        plugins = (List) pluginsQuery.invoke(null, pluginsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // ContainerUtil.exists stops at the first match. Each element is cast to
      // IdeaPluginDescriptor before matching.
      return ContainerUtil.exists(plugins, plugin -> matchesProductCode(session, (IdeaPluginDescriptor) plugin));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Compares a plugin descriptor's product code with a code read from the session, using a static
   * two-argument method.
   */
  private static boolean matchesProductCode(ClientSession2 session, IdeaPluginDescriptor descriptor) {
    try {
      // Fixed key, since this helper takes no key parameter. The session query's sub-key is
      // derived from it.
      long key = 12142986537198L;
      long codeKey = key ^ 0x6eedf0808e1aL;
      // IdeaPluginDescriptor.getProductCode may return null, and in that case the comparison below
      // receives null as its first argument.
      String productCode = descriptor.getProductCode();
      Object[] codeArgs = ReflectionBridge.args(codeKey);
      Method codeQuery = ReflectionBridge.findMethod(2997837651489621074L, key);
      Object expectedCode;
      try {
        expectedCode = codeQuery.invoke(session, codeArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] compareArgs = ReflectionBridge.args(productCode, expectedCode);
      Method compare = ReflectionBridge.findMethod(2979898986283826546L, key);
      try {
        // The comparison's Boolean result is unboxed and returned as is.
        return (Boolean) compare.invoke(null, compareArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Hands a Runnable to a method on an instance field and returns. The Runnable fetches a URL from
   * a static query and opens it with BrowserUtil.browse.
   */
  @Override
  public void browse(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      Object runner = ReflectionBridge.findField(6105528844320245666L, key).get(this);
      // The Runnable uses its own fixed key, so its lookups do not depend on the key browse was
      // called with.
      Object[] args = ReflectionBridge.args((Runnable) () -> {
        try {
          long lambdaKey = 112460414672687L;
          long urlKey = lambdaKey ^ 0x1a25c0471b0eL;
          int urlKeyHigh = (int) (urlKey >>> 32);
          int urlKeyLow = (int) (urlKey << 32 >>> 32);
          // An Exception from the URL query or from opening the browser is logged through a Logger
          // read from a static field instead of being thrown, so it does not escape the Runnable.
          // Other Throwables still leave through sneakyThrow.
          try {
            Object[] urlArgs = ReflectionBridge.args(urlKeyHigh, urlKeyLow);
            Method urlQuery = ReflectionBridge.findMethod(6735620040594597080L, lambdaKey);
            String url;
            try {
              url = (String) urlQuery.invoke(null, urlArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            BrowserUtil.browse(url);
          } catch (Exception failure) {
            ((Logger) ReflectionBridge.findField(6635472526396179320L, lambdaKey).get(null)).error(failure);
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method method = ReflectionBridge.findMethod(6195133331667646692L, key);
      try {
        // Whether the Runnable runs now or later is up to the looked-up method on the runner
        // field.
        method.invoke(runner, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a link for the selected session through a LinkProvider and opens it on the calling
   * thread. Unlike browse, any failure here reaches the caller.
   */
  @Override
  public void openUrl(long key) {
    try {
      long linksKey = key ^ 0x487de9c0d122L;
      long selectedKey = key ^ 0x4941c0e68947L;
      long sameKey = key ^ 0x1effcc54a002L;
      long urlKey = key ^ 0x7173117afd88L;
      int urlKeyHigh = (int) (urlKey >>> 32);
      int urlKeyLow = (int) (urlKey << 32 >>> 32);
      // The LinkProvider comes from a query on an instance field with linksKey.
      Object source = ReflectionBridge.findField(-1354447350757619683L, key).get(this);
      Object[] linksArgs = ReflectionBridge.args(linksKey);
      Method linksQuery = ReflectionBridge.findMethod(-1186068810337171675L, key);
      LinkProvider provider;
      try {
        provider = (LinkProvider) linksQuery.invoke(source, linksArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      LinkProvider links = provider;
      int[] flags = BannerProperty.flags();
      // The selected session is read as a property of this, named by a static field, with
      // selectedKey.
      Object[] selectedArgs = ReflectionBridge.args(ReflectionBridge.findField(-1353688350801458719L,
          key).get(null), selectedKey);
      Method selectedQuery = ReflectionBridge.findMethod(-1422814574776591339L, key);
      Object selectedValue;
      try {
        selectedValue = selectedQuery.invoke(this, selectedArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      ClientSession2 selected = (ClientSession2) selectedValue;
      int[] activeFlags = flags;
      boolean otherOwner;
      try {
        // The check on this takes sameKey and the selected session. With non-null flags its result
        // is negated before use, so the flag passed on is the opposite of what the check returned.
        Object[] sameArgs = ReflectionBridge.args(sameKey, selected);
        Method sameCheck = ReflectionBridge.findMethod(-1354361751587775996L, key);
        try {
          otherOwner = (Boolean) sameCheck.invoke(this, sameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (activeFlags != null) {
          otherOwner = !otherOwner;
        }
      } catch (IllegalStateException caught) {
        throw unwrap(caught);
      }
      // The link query on the provider takes the session, the flag and the two urlKey halves, in
      // that order.
      Object[] urlArgs = ReflectionBridge.args(selected, otherOwner, urlKeyHigh, urlKeyLow);
      Method urlQuery = ReflectionBridge.findMethod(-1186448455983424589L, key);
      String url;
      try {
        url = (String) urlQuery.invoke(links, urlArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true when the given session equals the current session, which is read from a query on
   * an instance field with a sub-key.
   */
  private boolean isSame(long key, @NotNull ClientSession2 session) {
    try {
      long currentKey = key ^ 0xb476819f8f7L;
      Object source = ReflectionBridge.findField(5565281183022963851L, key).get(this);
      Object[] currentArgs = ReflectionBridge.args(currentKey);
      Method currentQuery = ReflectionBridge.findMethod(5482244556179775366L, key);
      ClientSession2 current;
      try {
        current = (ClientSession2) currentQuery.invoke(source, currentArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // equals is called on the non-null argument, so a null current session gives false rather
      // than an exception.
      return session.equals(current);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged. The catch blocks above pass IllegalStateException through it
   * before rethrowing, so the thrown object and its stack trace are the originals.
   */
  private static IllegalStateException unwrap(IllegalStateException exception) {
    return exception;
  }

  // Decodes the encrypted string table read by decryptString.
  static {
    // Twelve slots, matching stringCache; count is the next free slot.
    String[] table = new String[12];
    int count = 0;
    String pool = "";
    int poolLength = ""
        .length();
    // Chunk length for the first chunk. After that, each chunk's length is the character stored
    // just before it in the pool.
    char chunkLength = '+';
    int offset = -1;
    nextChunk:
    while (true) {
      // XOR seed for every chunk of the first pool. The second pool uses 19.
      int seed = 30;
      offset++;
      String chunk = pool.substring(offset, offset + chunkLength);
      int pass = -1;
      while (true) {
        // pass is -1 while chunks come from the first pool and 0 for the second. The switch below
        // uses it to decide whether to move on or finish.
        int currentPass = pass;
        int passCopy = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = seed;
        int decoding;
        // decoding switches between 1, meaning test whether every character is done, and 0,
        // meaning decode the next character. A chunk of one character starts at 0, so it is
        // decoded before its first test.
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            // Every character decoded: intern the string, store it, then go on to the next chunk
            // or change pools.
            if (limitCopy <= index) {
              String decoded = new String(buffer).intern();
              int finalLimit = limit;
              // Pass -1 (default) is the first pool: once it runs out, the second pool is loaded
              // with chunk length 16 and seed 19. Pass 0 is the second pool: once it runs out, the
              // table, cache and logger are published and the loop ends.
              switch (currentPass) {
                case 0:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < poolLength) {
                    chunkLength = pool.charAt(offset);
                    break;
                  }
                  // The static finals are assigned here, and only on the finishing path.
                  // stringCache gets one empty slot per table entry.
                  stringTable = table;
                  stringCache = new String[12];
                  // LOGGER is created only after the string tables are in place.
                  LOGGER = Logger.getInstance(RemoteActionsProxy.class);
                  break nextChunk;
                default:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < poolLength) {
                    chunkLength = pool.charAt(offset);
                    continue nextChunk;
                  }
                  pool = "";
                  poolLength = ""
                      .length();
                  chunkLength = '\u0010';
                  offset = -1;
                  break;
              }
              seed = 19;
              offset++;
              chunk = pool.substring(offset, offset + chunkLength);
              pass = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int maskValue = mask;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] out = target;
            int slot = position;
            int xorMask = maskValue;
            char original = target[position];
            int salt;
            // Each character is XORed with the seed and a salt picked by its index modulo 7.
            // Example: index 9 gives 9 % 7 = 2, so salt 27, and with seed 30 the mask is 30 ^ 27 =
            // 5.
            switch (index % 7) {
              case 0:
                salt = 59;
                break;
              case 1:
                salt = 49;
                break;
              case 2:
                salt = 27;
                break;
              case 3:
                salt = 108;
                break;
              case 4:
                salt = 49;
                break;
              case 5:
                salt = 69;
                break;
              default:
                salt = 61;
                break;
            }
            out[slot] = (char) (original ^ (xorMask ^ salt));
            index++;
            // mask holds the seed, which is non-zero, so after each character control goes back to
            // the bounds test.
            if (mask != 0) {
              decoding = 1;
              break;
            }
            maskValue = mask;
            target = buffer;
            position = mask;
          }
        }
      }
    }
  }

  /**
   * Returns the decoded string for a slot, decoding it once and serving later calls from
   * stringCache. The slot comes from slotKey, key and a constant. The two masks come from maskKey,
   * key and a base offset picked by the first stored character.
   */
  private static String decryptString(int slotKey, int maskKey, int key) {
    // The low 16 bits of the XOR pick the slot, which has to fall within the twelve-entry tables.
    int slot = (slotKey ^ key ^ 0x3229) & 0xffff;
    // Decoding happens only the first time a slot is used. Two threads that reach this at once may
    // both decode, and both store equal interned strings.
    if (stringCache[slot] == null) {
      // toCharArray returns a new array, so decoding in place leaves stringTable's raw entry as it
      // was.
      char[] chars = stringTable[slot].toCharArray();
      int offset;
      // The low byte of the first raw character selects one of 256 base offsets. This happens
      // before that character is itself decoded.
      switch (chars[0] & 0xff) {
        case 0:
          offset = 194;
          break;
        case 1:
          offset = 219;
          break;
        case 2:
          offset = 4;
          break;
        case 3:
          offset = 216;
          break;
        case 4:
          offset = 95;
          break;
        case 5:
          offset = 207;
          break;
        case 6:
          offset = 199;
          break;
        case 7:
          offset = 90;
          break;
        case 8:
          offset = 65;
          break;
        case 9:
          offset = 31;
          break;
        case 10:
          offset = 133;
          break;
        case 11:
          offset = 215;
          break;
        case 12:
          offset = 61;
          break;
        case 13:
          offset = 228;
          break;
        case 14:
          offset = 41;
          break;
        case 15:
          offset = 139;
          break;
        case 16:
          offset = 243;
          break;
        case 17:
          offset = 131;
          break;
        case 18:
          offset = 38;
          break;
        case 19:
          offset = 198;
          break;
        case 20:
          offset = 240;
          break;
        case 21:
          offset = 68;
          break;
        case 22:
          offset = 72;
          break;
        case 23:
          offset = 58;
          break;
        case 24:
          offset = 10;
          break;
        case 25:
          offset = 21;
          break;
        case 26:
          offset = 155;
          break;
        case 27:
          offset = 2;
          break;
        case 28:
          offset = 179;
          break;
        case 29:
          offset = 43;
          break;
        case 30:
          offset = 18;
          break;
        case 31:
          offset = 78;
          break;
        case 32:
          offset = 241;
          break;
        case 33:
          offset = 238;
          break;
        case 34:
          offset = 1;
          break;
        case 35:
          offset = 81;
          break;
        case 36:
          offset = 175;
          break;
        case 37:
          offset = 114;
          break;
        case 38:
          offset = 160;
          break;
        case 39:
          offset = 16;
          break;
        case 40:
          offset = 57;
          break;
        case 41:
          offset = 102;
          break;
        case 42:
          offset = 15;
          break;
        case 43:
          offset = 14;
          break;
        case 44:
          offset = 111;
          break;
        case 45:
          offset = 220;
          break;
        case 46:
          offset = 239;
          break;
        case 47:
          offset = 209;
          break;
        case 48:
          offset = 103;
          break;
        case 49:
          offset = 177;
          break;
        case 50:
          offset = 224;
          break;
        case 51:
          offset = 181;
          break;
        case 52:
          offset = 79;
          break;
        case 53:
          offset = 48;
          break;
        case 54:
          offset = 36;
          break;
        case 55:
          offset = 63;
          break;
        case 56:
          offset = 5;
          break;
        case 57:
          offset = 7;
          break;
        case 58:
          offset = 33;
          break;
        case 59:
          offset = 87;
          break;
        case 60:
          offset = 44;
          break;
        case 61:
          offset = 113;
          break;
        case 62:
          offset = 105;
          break;
        case 63:
          offset = 196;
          break;
        case 64:
          offset = 98;
          break;
        case 65:
          offset = 69;
          break;
        case 66:
          offset = 178;
          break;
        case 67:
          offset = 237;
          break;
        case 68:
          offset = 3;
          break;
        case 69:
          offset = 11;
          break;
        case 70:
          offset = 55;
          break;
        case 71:
          offset = 27;
          break;
        case 72:
          offset = 212;
          break;
        case 73:
          offset = 250;
          break;
        case 74:
          offset = 195;
          break;
        case 75:
          offset = 204;
          break;
        case 76:
          offset = 71;
          break;
        case 77:
          offset = 144;
          break;
        case 78:
          offset = 12;
          break;
        case 79:
          offset = 254;
          break;
        case 80:
          offset = 172;
          break;
        case 81:
          offset = 137;
          break;
        case 82:
          offset = 24;
          break;
        case 83:
          offset = 186;
          break;
        case 84:
          offset = 165;
          break;
        case 85:
          offset = 231;
          break;
        case 86:
          offset = 200;
          break;
        case 87:
          offset = 37;
          break;
        case 88:
          offset = 77;
          break;
        case 89:
          offset = 34;
          break;
        case 90:
          offset = 161;
          break;
        case 91:
          offset = 146;
          break;
        case 92:
          offset = 211;
          break;
        case 93:
          offset = 28;
          break;
        case 94:
          offset = 26;
          break;
        case 95:
          offset = 234;
          break;
        case 96:
          offset = 192;
          break;
        case 97:
          offset = 56;
          break;
        case 98:
          offset = 242;
          break;
        case 99:
          offset = 163;
          break;
        case 100:
          offset = 66;
          break;
        case 101:
          offset = 206;
          break;
        case 102:
          offset = 20;
          break;
        case 103:
          offset = 100;
          break;
        case 104:
          offset = 230;
          break;
        case 105:
          offset = 153;
          break;
        case 106:
          offset = 156;
          break;
        case 107:
          offset = 19;
          break;
        case 108:
          offset = 106;
          break;
        case 109:
          offset = 191;
          break;
        case 110:
          offset = 203;
          break;
        case 111:
          offset = 145;
          break;
        case 112:
          offset = 134;
          break;
        case 113:
          offset = 8;
          break;
        case 114:
          offset = 62;
          break;
        case 115:
          offset = 157;
          break;
        case 116:
          offset = 253;
          break;
        case 117:
          offset = 0;
          break;
        case 118:
          offset = 159;
          break;
        case 119:
          offset = 110;
          break;
        case 120:
          offset = 70;
          break;
        case 121:
          offset = 244;
          break;
        case 122:
          offset = 74;
          break;
        case 123:
          offset = 85;
          break;
        case 124:
          offset = 247;
          break;
        case 125:
          offset = 50;
          break;
        case 126:
          offset = 227;
          break;
        case 127:
          offset = 47;
          break;
        case 128:
          offset = 76;
          break;
        case 129:
          offset = 130;
          break;
        case 130:
          offset = 148;
          break;
        case 131:
          offset = 190;
          break;
        case 132:
          offset = 104;
          break;
        case 133:
          offset = 17;
          break;
        case 134:
          offset = 119;
          break;
        case 135:
          offset = 248;
          break;
        case 136:
          offset = 136;
          break;
        case 137:
          offset = 93;
          break;
        case 138:
          offset = 143;
          break;
        case 139:
          offset = 138;
          break;
        case 140:
          offset = 180;
          break;
        case 141:
          offset = 118;
          break;
        case 142:
          offset = 116;
          break;
        case 143:
          offset = 166;
          break;
        case 144:
          offset = 184;
          break;
        case 145:
          offset = 147;
          break;
        case 146:
          offset = 30;
          break;
        case 147:
          offset = 84;
          break;
        case 148:
          offset = 132;
          break;
        case 149:
          offset = 59;
          break;
        case 150:
          offset = 112;
          break;
        case 151:
          offset = 135;
          break;
        case 152:
          offset = 91;
          break;
        case 153:
          offset = 174;
          break;
        case 154:
          offset = 29;
          break;
        case 155:
          offset = 226;
          break;
        case 156:
          offset = 229;
          break;
        case 157:
          offset = 164;
          break;
        case 158:
          offset = 25;
          break;
        case 159:
          offset = 120;
          break;
        case 160:
          offset = 40;
          break;
        case 161:
          offset = 52;
          break;
        case 162:
          offset = 82;
          break;
        case 163:
          offset = 210;
          break;
        case 164:
          offset = 222;
          break;
        case 165:
          offset = 99;
          break;
        case 166:
          offset = 49;
          break;
        case 167:
          offset = 201;
          break;
        case 168:
          offset = 115;
          break;
        case 169:
          offset = 64;
          break;
        case 170:
          offset = 67;
          break;
        case 171:
          offset = 96;
          break;
        case 172:
          offset = 32;
          break;
        case 173:
          offset = 176;
          break;
        case 174:
          offset = 173;
          break;
        case 175:
          offset = 128;
          break;
        case 176:
          offset = 53;
          break;
        case 177:
          offset = 94;
          break;
        case 178:
          offset = 233;
          break;
        case 179:
          offset = 193;
          break;
        case 180:
          offset = 151;
          break;
        case 181:
          offset = 185;
          break;
        case 182:
          offset = 123;
          break;
        case 183:
          offset = 217;
          break;
        case 184:
          offset = 125;
          break;
        case 185:
          offset = 129;
          break;
        case 186:
          offset = 6;
          break;
        case 187:
          offset = 109;
          break;
        case 188:
          offset = 167;
          break;
        case 189:
          offset = 73;
          break;
        case 190:
          offset = 23;
          break;
        case 191:
          offset = 223;
          break;
        case 192:
          offset = 188;
          break;
        case 193:
          offset = 232;
          break;
        case 194:
          offset = 101;
          break;
        case 195:
          offset = 249;
          break;
        case 196:
          offset = 170;
          break;
        case 197:
          offset = 127;
          break;
        case 198:
          offset = 149;
          break;
        case 199:
          offset = 86;
          break;
        case 200:
          offset = 251;
          break;
        case 201:
          offset = 162;
          break;
        case 202:
          offset = 189;
          break;
        case 203:
          offset = 213;
          break;
        case 204:
          offset = 158;
          break;
        case 205:
          offset = 80;
          break;
        case 206:
          offset = 142;
          break;
        case 207:
          offset = 108;
          break;
        case 208:
          offset = 60;
          break;
        case 209:
          offset = 152;
          break;
        case 210:
          offset = 235;
          break;
        case 211:
          offset = 45;
          break;
        case 212:
          offset = 22;
          break;
        case 213:
          offset = 83;
          break;
        case 214:
          offset = 9;
          break;
        case 215:
          offset = 51;
          break;
        case 216:
          offset = 208;
          break;
        case 217:
          offset = 187;
          break;
        case 218:
          offset = 197;
          break;
        case 219:
          offset = 42;
          break;
        case 220:
          offset = 183;
          break;
        case 221:
          offset = 122;
          break;
        case 222:
          offset = 92;
          break;
        case 223:
          offset = 218;
          break;
        case 224:
          offset = 168;
          break;
        case 225:
          offset = 126;
          break;
        case 226:
          offset = 221;
          break;
        case 227:
          offset = 75;
          break;
        case 228:
          offset = 150;
          break;
        case 229:
          offset = 39;
          break;
        case 230:
          offset = 252;
          break;
        case 231:
          offset = 121;
          break;
        case 232:
          offset = 107;
          break;
        case 233:
          offset = 182;
          break;
        case 234:
          offset = 140;
          break;
        case 235:
          offset = 255;
          break;
        case 236:
          offset = 124;
          break;
        case 237:
          offset = 236;
          break;
        case 238:
          offset = 202;
          break;
        case 239:
          offset = 246;
          break;
        case 240:
          offset = 225;
          break;
        case 241:
          offset = 88;
          break;
        case 242:
          offset = 35;
          break;
        case 243:
          offset = 245;
          break;
        case 244:
          offset = 117;
          break;
        case 245:
          offset = 54;
          break;
        case 246:
          offset = 97;
          break;
        case 247:
          offset = 214;
          break;
        case 248:
          offset = 171;
          break;
        case 249:
          offset = 141;
          break;
        case 250:
          offset = 13;
          break;
        case 251:
          offset = 89;
          break;
        case 252:
          offset = 205;
          break;
        case 253:
          offset = 46;
          break;
        case 254:
          offset = 154;
          break;
        default:
          offset = 169;
          break;
      }
      int base = offset;
      int mixed;
      // evenMask is the low byte of maskKey ^ key minus the base, wrapped into 0..255. For a low
      // byte of 10 and a base of 20, that is -10 + 256 = 246.
      int evenMask = ((mixed = maskKey ^ key) & 0xff) - base;
      if (evenMask < 0) {
        evenMask += 256;
      }
      // oddMask takes the second byte of the same value, (mixed & 0xffff) >>> 8, subtracts the
      // same base and wraps the same way.
      int oddMask = ((mixed & 0xffff) >>> 8) - base;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even positions use evenMask and odd positions use oddMask, so each mask moves on every
      // second character.
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int current = position;
        char original = chars[current];
        if (parity == 0) {
          chars[current] = (char) (original ^ evenMask);
          // After each use the mask is rotated right by 3 within 8 bits and XORed with the
          // character just decoded. A mask of 1 rotates to 0x20, the decoded char is mixed in, and
          // the result is cut to 8 bits.
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
        } else {
          chars[current] = (char) (original ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interning makes the cached value identical to any equal interned string, and every later
      // call for this slot returns that same instance.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at each call site, so the compiler accepts throwing a
    // checked exception here, and the unchecked cast is not tested at run time. The declared
    // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
    // treats the branch as ended.
    throw (T) thrown;
  }
}
