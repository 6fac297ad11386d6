/*
 * Caches one ValueHolder per ActionTarget and a list of Consumer listeners per target, and reaches
 * every field and method through ReflectionBridge lookups keyed by long constants combined with a
 * caller-supplied key. subscribe adds a listener to a target's list and can hand it the stored
 * value at once. notifyListeners stores a new holder, may stop when a looked-up comparison of old
 * and new value returns true, and otherwise calls each listener of the target. subscribePair,
 * subscribeMapped and subscribeCombined register inner listeners by invoking looked-up methods on
 * this object, and their Subscription disposes each inner one. A static initializer fills a
 * seven-entry string table that decode turns into cached strings, and rethrow lets checked
 * exceptions leave without being declared.
 */
package com.intellij.ide.remote;

import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

import com.intellij.ide.coroutines.SessionContext;
import com.intellij.ide.api.CardContext;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

/**
 * Keeps the latest value per target and passes changes on to the subscribed listeners.
 * Fields and methods are reached through {@link ReflectionBridge} by numeric keys.
 */
public class ModelProxy implements BannerOwner {

    /**
     * Assigned only in the constructor; the annotation records that callers must not pass null.
     */
    @NotNull
    private final CardContext context;
    /**
     * Maps each target to its listeners. The factory passed in subscribe creates
     * CopyOnWriteArrayList instances, so iterating one while another thread adds or removes a
     * listener walks a snapshot and does not throw ConcurrentModificationException. The map itself
     * is a plain HashMap with no synchronization of its own.
     */
    private final Map<ActionTarget<?>, List<Consumer<?>>> listeners;
    /**
     * Holds one ValueHolder per target; putting a new holder for a target replaces the earlier one
     * and returns it, which notifyListeners relies on to find the previous value.
     */
    private final Map<ActionTarget<?>, ValueHolder<?>> proxies;
    /**
     * Static and shared by every instance; the static initializer clears it before anything else,
     * and setRegistry and getRegistry replace or read the array reference itself.
     */
    private static SessionContext[] registry;
    /**
     * Seven raw entries filled by the static initializer; decode reads them by the same index it
     * uses for decodedStrings.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache for decode: an entry stays null until decode first computes the string at that
     * index, then holds it for the life of the class.
     */
    private static final String[] decodedStrings;

    // Builds the encoded string table from two packed parts, each chunk prefixed by its length
    static {
        // Holds at most seven chunks across both parts; an eighth chunk would run past the end of
        // strings and throw ArrayIndexOutOfBoundsException.
        String[] strings = new String[7];
        int count = 0;
        // registry is cleared before the table is built, so getRegistry returns null until
        // setRegistry is called with a value.
        setRegistry(null);
        String data = "";
        int dataLength = ""
                .length();
        // Length of the first chunk only; each later chunk's length is read from the single char
        // that sits just after the previous chunk.
        char chunkLength = '>';
        // Starts at -1 because the loop increments before reading, so the first chunk begins at
        // index 0 and later chunks begin one past their length char.
        int position = -1;
        // Mixed into every mask in this part; the second part resets it to its own value before
        // its chunks are processed.
        int seed = 107;
        // Becomes true when the loop moves to the second part, so reaching the end of that part
        // breaks out instead of switching again.
        boolean lastPart = false;
        while (true) {
            // Steps past the length char that precedes each chunk after the first. Example layout
            // "xyz", a char of value 2, then "pq": position goes from -1 to 0 and "xyz" is read,
            // position becomes 3, the char there sets the length to 2, position moves to 4 and
            // "pq" is read; position 6 equals the data length, so the part ends.
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles every seven characters, so index 7 reuses the mask of index 0
                // and index 8 reuses that of index 1.
                switch (index % 7) {
                    case 0:
                        mask = 45;
                        break;
                    case 1:
                        mask = 101;
                        break;
                    case 2:
                        mask = 99;
                        break;
                    case 3:
                        mask = 65;
                        break;
                    case 4:
                        mask = 49;
                        break;
                    case 5:
                        mask = 1;
                        break;
                    default:
                        mask = 123;
                        break;
                }
                // Each character is XORed with seed ^ mask; since XOR is its own inverse, applying
                // the same step twice gives back the starting character.
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            // Interned so equal strings share one instance; count always names the next free slot
            // in strings.
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            // More data remains in this part, so the char at position gives the next chunk's
            // length and the loop reads again starting at position + 1.
            if (position < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // End of a part: stop if it was the second one, otherwise reset data, cursor, length
            // and seed and run the second part through the same loop.
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\t';
            position = -1;
            seed = 45;
            lastPart = true;
        }
        // decodedStrings gets the same length as the raw table, so any index valid in one is valid
        // in the other.
        encodedStrings = strings;
        decodedStrings = new String[7];
    }

    /**
     * Starts with no listeners and no stored values, so the first notifyListeners for any target
     * finds no previous holder and skips the comparison.
     */
    public ModelProxy(@NotNull CardContext context, long key) {
        this.listeners = new HashMap<>();
        this.proxies = new HashMap<>();
        this.context = context;
    }

    /**
     * Returns a CardContext read by reflection from a field of this object chosen by a fixed
     * constant and the caller's key. Any exception from the lookup, the field read or the cast
     * leaves through rethrow unchanged and unchecked.
     */
    @Override
    @NotNull
    public CardContext getModel(long key) {
        try {
            try {
                // IllegalArgumentException from Field.get is caught and rethrown as the same
                // object by passThrough, then the outer catch hands it to rethrow, so callers see
                // that exception itself.
                return (CardContext) ReflectionBridge.field(9116713024474977326L, key).get(this);
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Registers listener for target in three reflective steps: obtain the target's list from the
     * listener map, add the listener to it, then look up the stored holder to replay its value.
     * The returned Subscription removes this listener from that same list object, and it looks up
     * its removal method with a fixed key instead of the caller's.
     */
    @Override
    public Subscription subscribe(ActionTarget target, Consumer listener, long key) {
        try {
            Object listenerMap = ReflectionBridge.field(8529451696904658922L, key).get(this);
            // The factory ignores its argument and always returns a fresh CopyOnWriteArrayList; it
            // is passed together with the target to a method looked up on the listener map.
            Object[] computeArgs = ReflectionBridge.args(target, (Function<ActionTarget, List>) missing -> new CopyOnWriteArrayList<>());
            // Its result is cast to List below, so the looked-up method has to return a list for
            // the target, or a ClassCastException leaves through rethrow.
            Method computeMethod = ReflectionBridge.method(8529701661690991536L, key);
            Object computed;
            try {
                computed = computeMethod.invoke(listenerMap, computeArgs);
            } catch (InvocationTargetException e) {
                // getTargetException unwraps the reflective wrapper, so the caller sees the
                // exception the invoked method threw and never InvocationTargetException.
                throw e.getTargetException();
            }
            // This list is captured by the returned Subscription lambda, so removal always acts on
            // this instance, even if the map later holds a different list for the target.
            List list = (List) computed;
            Object[] addArgs = ReflectionBridge.args(listener);
            Method addMethod = ReflectionBridge.method(8422696268739131687L, key);
            try {
                addMethod.invoke(list, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The holder map is read only after the listener has been added, so a value present
            // now is replayed to the new listener below.
            Object holderMap = ReflectionBridge.field(8529505274185198856L, key).get(this);
            Object[] getArgs = ReflectionBridge.args(target);
            // A null result means the target has no stored holder yet, and the replay below is
            // then skipped.
            Method getMethod = ReflectionBridge.method(8371959886128053437L, key);
            Object found;
            try {
                found = getMethod.invoke(holderMap, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ValueHolder holder = (ValueHolder) found;
            try {
                // a listener added late gets the current value at once
                if (key >= 0L && holder != null) {
                    // Reached only for a non-negative key and an existing holder. A field of the
                    // holder is read and passed to the listener as its one argument, so any
                    // exception the listener throws here fails the whole subscribe call.
                    Object[] acceptArgs = ReflectionBridge.args(ReflectionBridge.field(8529596309251193862L,
                            key).get(holder));
                    Method acceptMethod = ReflectionBridge.method(8374513799967677816L, key);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            // Each call of this Subscription invokes the removal on the captured list with this
            // listener, and any failure leaves through rethrow.
            return () -> {
                try {
                    // Fixed key for the removal lookup, independent of the key passed to
                    // subscribe.
                    long removeKey = 6302054929848L;
                    Object[] removeArgs = ReflectionBridge.args(listener);
                    Method removeMethod = ReflectionBridge.method(-2904014590128936994L, removeKey);
                    try {
                        removeMethod.invoke(list, removeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            };
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Delivers a Pair whose first element always comes from first and whose second always comes
     * from second, whichever target changed. The other side's value is read fresh through a
     * looked-up method on this object each time a change arrives.
     */
    @Override
    public Subscription subscribePair(ActionTarget first, long key, ActionTarget second, Consumer listener) {
        try {
            // Both inner registrations receive key XOR this constant instead of the key itself;
            // for a key of 0 the derived key is the constant.
            long derivedKey = key ^ 0x7c577e50ca04L;
            // Runs on a change of first: reads second's current value, then passes Pair(new value,
            // that value) to listener.
            Consumer firstListener = newValue -> {
                try {
                    long callKey = 55780392483755L;
                    // The read is given second and a second key made by XORing callKey with a
                    // constant, in the (target, long) order readValue takes.
                    Object[] readArgs = ReflectionBridge.args(second, callKey ^ 0x477e07a1dce2L);
                    Method readMethod = ReflectionBridge.method(-5051864980124202576L, callKey);
                    Object other;
                    try {
                        other = readMethod.invoke(this, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Pair is the platform's two-element holder; the new value for first goes into
                    // the first slot.
                    Object[] acceptArgs = ReflectionBridge.args(new Pair(newValue, other));
                    Method acceptMethod = ReflectionBridge.method(-4981219798554586209L, callKey);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            };
            // Mirror of firstListener for changes of second: first's value is read and the new
            // value goes into the Pair's second slot.
            Consumer secondListener = newValue -> {
                try {
                    long callKey = 19950499005320L;
                    Object[] readArgs = ReflectionBridge.args(first, callKey ^ 0x67e073b364c1L);
                    Method readMethod = ReflectionBridge.method(128083275374965139L, callKey);
                    Object other;
                    try {
                        other = readMethod.invoke(this, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] acceptArgs = ReflectionBridge.args(new Pair(other, newValue));
                    Method acceptMethod = ReflectionBridge.method(215053901979741116L, callKey);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            };
            // Each inner registration passes (target, listener, key), the order subscribe takes;
            // first is registered before second, both with derivedKey.
            Object[] firstArgs = ReflectionBridge.args(first, firstListener, derivedKey);
            Method firstMethod = ReflectionBridge.method(-4827595169949549242L, key);
            Subscription firstSubscription;
            try {
                firstSubscription = (Subscription) firstMethod.invoke(this, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = ReflectionBridge.args(second, secondListener, derivedKey);
            Method secondMethod = ReflectionBridge.method(-4827595169949549242L, key);
            Subscription secondSubscription;
            try {
                secondSubscription = (Subscription) secondMethod.invoke(this, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Disposes first, then second, each by a no-argument method looked up with a fixed
            // key; an exception from the first stops before the second is disposed.
            return () -> {
                try {
                    long disposeKey = 92452193941080L;
                    Object[] firstDisposeArgs = ReflectionBridge.noArgs();
                    Method firstDisposeMethod = ReflectionBridge.method(-5382750789444578806L, disposeKey);
                    try {
                        firstDisposeMethod.invoke(firstSubscription, firstDisposeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondDisposeArgs = ReflectionBridge.noArgs();
                    Method secondDisposeMethod = ReflectionBridge.method(-5382750789444578806L, disposeKey);
                    try {
                        secondDisposeMethod.invoke(secondSubscription, secondDisposeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            };
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The key arrives split into two ints and is rebuilt before any lookup; subscribeMapped and
     * subscribeCombined produce the matching split.
     */
    @Override
    public void notifyListeners(ActionTarget target, int keyHigh, int keyLow, Object value) {
        try {
            // keyLow is shifted up and logically back down so its sign bit is not spread into the
            // top half. Example: keyHigh 1 and keyLow -1 give 0x1_0000_0000 | 0xFFFF_FFFF =
            // 0x1_FFFF_FFFF, not -1.
            long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
            // Only a non-null result lets the comparison and the listener lookup below run.
            int[] guard = ActionTarget.guardKeys();
            Object holderMap = ReflectionBridge.field(-8662510820955136866L, key).get(this);
            // The new ValueHolder is stored before any comparison, so the map holds the new value
            // even when the method returns early without notifying anyone.
            Object[] putArgs = ReflectionBridge.args(target, new ValueHolder(value));
            Method putMethod = ReflectionBridge.method(-8823396104196813258L, key);
            Object replaced;
            try {
                replaced = putMethod.invoke(holderMap, putArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The put returns the holder this target had before; it is null on the first
            // notification for a target.
            ValueHolder previous = (ValueHolder) replaced;
            Object found = previous;
            try {
                if (guard != null) {
                    boolean lookUp = true;
                    if (previous != null) {
                        // A field of the previous holder is read here and compared below with the
                        // new value.
                        found = ReflectionBridge.field(-8662320733214831216L, key).get(previous);
                        if (guard == null) {
                            lookUp = false;
                        } else {
                            // Arguments go to a static looked-up method in the order old value,
                            // new value.
                            Object[] compareArgs = ReflectionBridge.args(found, value);
                            Method compareMethod = ReflectionBridge.method(-8831860812033109690L, key);
                            boolean unchanged;
                            try {
                                unchanged = (Boolean) compareMethod.invoke(null, compareArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // A true result ends the call with no listener invoked, so a value
                            // judged unchanged is stored but not passed on.
                            if (unchanged) {
                                return;
                            }
                        }
                    }
                    if (lookUp) {
                        // The listener list is fetched by passing target and a fallback, made by a
                        // static no-argument method, to a method looked up on the listener map.
                        Object listenerMap = ReflectionBridge.field(-8662457595295551876L, key).get(this);
                        Object[] fallbackArgs = ReflectionBridge.noArgs();
                        Method fallbackMethod = ReflectionBridge.method(-8828993910813883838L, key);
                        Object fallback;
                        try {
                            fallback = fallbackMethod.invoke(null, fallbackArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] lookupArgs = ReflectionBridge.args(target, fallback);
                        Method lookupMethod = ReflectionBridge.method(-8662383427820251899L, key);
                        try {
                            // The result replaces found and is iterated as a List of Consumer
                            // below, so the lookup must return a list.
                            found = lookupMethod.invoke(listenerMap, lookupArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            ((List) found).forEach((Consumer<Consumer>) listener -> {
                try {
                    // Each listener gets the new value as its one argument. An exception from one
                    // listener leaves through rethrow and ends forEach, so listeners after it are
                    // not called for this value.
                    long callKey = 88837612225213L;
                    Object[] acceptArgs = ReflectionBridge.args(value);
                    Method acceptMethod = ReflectionBridge.method(-4338861400539944311L, callKey);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Gets the target's holder and passes it to a static looked-up method. It then applies
     * ValueHolder::getValue through a method called on that result, calls a final method on the
     * mapped result with null as its argument list, and returns what that call gives.
     */
    @Override
    public Object readValue(ActionTarget target, long key) {
        try {
            Object holderMap = ReflectionBridge.field(7231582221502267149L, key).get(this);
            Object[] lookupArgs = ReflectionBridge.args(target);
            Method lookupMethod = ReflectionBridge.method(7361823279527915192L, key);
            Object found;
            try {
                found = lookupMethod.invoke(holderMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The holder is cast before being passed on; a null holder passes the cast, as any
            // cast of null does.
            Object[] wrapArgs = ReflectionBridge.args((ValueHolder) found);
            Method wrapMethod = ReflectionBridge.method(7286396868227487391L, key);
            Object wrapped;
            try {
                wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // getValue is supplied as a Function, so it is applied by the looked-up method on the
            // wrapped result, not called directly here.
            Object[] mapArgs = ReflectionBridge.args((Function<ValueHolder<Object>, Object>) ValueHolder::getValue);
            Method mapMethod = ReflectionBridge.method(7286326360819501274L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = ReflectionBridge.args(null);
            Method resultMethod = ReflectionBridge.method(7231294845580887431L, key);
            try {
                return resultMethod.invoke(mapped, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Subscribes to source with a listener that applies mapper to each new value. It hands the
     * result for target to a method on this object, with the key split into two ints as
     * notifyListeners takes it. The Subscription returned is the one the inner registration
     * returns.
     */
    @Override
    public Subscription subscribeMapped(ActionTarget target, ActionTarget source, Function mapper, long key) {
        try {
            // The inner registration receives the caller's key XOR a constant, not the key itself.
            Object[] subscribeArgs = ReflectionBridge.args(source, (Consumer<Object>) newValue -> {
                try {
                    long callKey = 19993272138783L;
                    // notifyKey is fixed: callKey XOR a constant, split below into high and low
                    // words.
                    long notifyKey = callKey ^ 0x4e10cf68b8c5L;
                    // high keeps the top 32 bits, and low keeps the bottom 32 through a logical
                    // round trip before the int cast. Example: 0x0000_1234_0000_5678 gives high
                    // 0x1234 and low 0x5678, and the rebuild in notifyListeners yields the same
                    // long.
                    int high = (int) (notifyKey >>> 32);
                    int low = (int) (notifyKey << 32 >>> 32);
                    Object[] mapArgs = ReflectionBridge.args(newValue);
                    Method mapMethod = ReflectionBridge.method(4444036791810991229L, callKey);
                    Object mapped;
                    try {
                        // mapper is called once per change of source, and its result, null
                        // included, is what goes to target.
                        mapped = mapMethod.invoke(mapper, mapArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] notifyArgs = ReflectionBridge.args(target, high, low, mapped);
                    Method notifyMethod = ReflectionBridge.method(4480910605297362902L, callKey);
                    try {
                        notifyMethod.invoke(this, notifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }, key ^ 0x669137a61833L);
            // Looked up with the caller's key and invoked on this object; its Subscription is
            // returned unchanged.
            Method subscribeMethod = ReflectionBridge.method(8014143455401160561L, key);
            try {
                return (Subscription) subscribeMethod.invoke(this, subscribeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Combines the latest values of first and second with combiner and sends the result to target
     * whenever either one changes. combiner always receives first's value as its first argument
     * and second's as its second.
     */
    @Override
    public Subscription subscribeCombined(ActionTarget target, ActionTarget first, long key, ActionTarget second, BiFunction combiner) {
        try {
            // Shared by both inner registrations: key XOR a constant.
            long derivedKey = key ^ 0x65c83af970f9L;
            Consumer firstListener = newValue -> {
                try {
                    long callKey = 97370898981585L;
                    // readKey goes with the read of second, and notifyKey is split into high and
                    // low for the call that passes the result on for target.
                    long readKey = callKey ^ 0x2d4b88030598L;
                    long notifyKey = callKey ^ 0x4b12952e60bL;
                    int high = (int) (notifyKey >>> 32);
                    int low = (int) (notifyKey << 32 >>> 32);
                    Object[] readArgs = ReflectionBridge.args(second, readKey);
                    Method readMethod = ReflectionBridge.method(6962074248904233162L, callKey);
                    Object other;
                    try {
                        other = readMethod.invoke(this, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // newValue belongs to first, so it goes first; other was read from second just
                    // now.
                    Object[] combineArgs = ReflectionBridge.args(newValue, other);
                    Method combineMethod = ReflectionBridge.method(7045174801381541482L, callKey);
                    Object combined;
                    try {
                        combined = combineMethod.invoke(combiner, combineArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The combined result goes to a method on this object with target and the
                    // split key, the argument shape notifyListeners takes.
                    Object[] notifyArgs = ReflectionBridge.args(target, high, low, combined);
                    Method notifyMethod = ReflectionBridge.method(6980912391999322392L, callKey);
                    try {
                        notifyMethod.invoke(this, notifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            };
            Consumer secondListener = newValue -> {
                try {
                    long callKey = 92562730737501L;
                    long readKey = callKey ^ 0x21ea15743814L;
                    long notifyKey = callKey ^ 0x810b425db87L;
                    int high = (int) (notifyKey >>> 32);
                    int low = (int) (notifyKey << 32 >>> 32);
                    // Here the fresh value belongs to second, so first is read instead.
                    Object[] readArgs = ReflectionBridge.args(first, readKey);
                    Method readMethod = ReflectionBridge.method(6706507479324552518L, callKey);
                    Object other;
                    try {
                        other = readMethod.invoke(this, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The argument order is swapped relative to firstListener, which keeps first's
                    // value in the first position.
                    Object[] combineArgs = ReflectionBridge.args(other, newValue);
                    Method combineMethod = ReflectionBridge.method(6649971146027858918L, callKey);
                    Object combined;
                    try {
                        combined = combineMethod.invoke(combiner, combineArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] notifyArgs = ReflectionBridge.args(target, high, low, combined);
                    Method notifyMethod = ReflectionBridge.method(6732074900007863444L, callKey);
                    try {
                        notifyMethod.invoke(this, notifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            };
            // first is registered before second, both with derivedKey and with the (target,
            // listener, key) order.
            Object[] firstArgs = ReflectionBridge.args(first, firstListener, derivedKey);
            Method firstMethod = ReflectionBridge.method(575887193838077883L, key);
            Subscription firstSubscription;
            try {
                firstSubscription = (Subscription) firstMethod.invoke(this, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = ReflectionBridge.args(second, secondListener, derivedKey);
            Method secondMethod = ReflectionBridge.method(575887193838077883L, key);
            Subscription secondSubscription;
            try {
                secondSubscription = (Subscription) secondMethod.invoke(this, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Disposes the first inner Subscription, then the second; if the first throws, the
            // second stays active.
            return () -> {
                try {
                    long disposeKey = 25601345122729L;
                    Object[] firstDisposeArgs = ReflectionBridge.noArgs();
                    Method firstDisposeMethod = ReflectionBridge.method(-955356924330994181L, disposeKey);
                    try {
                        firstDisposeMethod.invoke(firstSubscription, firstDisposeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondDisposeArgs = ReflectionBridge.noArgs();
                    Method secondDisposeMethod = ReflectionBridge.method(-955356924330994181L, disposeKey);
                    try {
                        secondDisposeMethod.invoke(secondSubscription, secondDisposeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            };
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Replaces the shared array for every instance; the reference is stored exactly as given.
     */
    public static void setRegistry(SessionContext[] sessionContexts) {
        ModelProxy.registry = sessionContexts;
    }

    /**
     * Returns the stored reference itself, null until setRegistry is given a value, because the
     * static initializer clears it.
     */
    public static SessionContext[] getRegistry() {
        return registry;
    }

    /**
     * Returns its argument unchanged; callers write throw passThrough(e), so the caught exception
     * is rethrown as the same object.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException illegalArgumentException) {
        return illegalArgumentException;
    }

    // Decodes an entry of the string table once and caches it
    private static String decode(int id, int offset, int salt) {
        // Index into both tables: id, salt and a constant XORed together, kept to the low 16 bits.
        // Callers must choose id and salt so the result falls in 0..6, the length of the tables,
        // or the array access throws.
        int hash = (id ^ salt ^ 0xfffff261) & 0xffff;
        // The work happens only on the first request for an index; later calls return the cached
        // string whatever offset they pass.
        if (decodedStrings[hash] == null) {
            char[] chars = encodedStrings[hash].toCharArray();
            int key;
            // The key is chosen by the low byte of the first raw character, read before any
            // character is changed; the default branch covers 255, the one byte value the listed
            // cases omit.
            switch (chars[0] & 0xff) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 137;
                    break;
                case 3:
                    key = 116;
                    break;
                case 4:
                    key = 7;
                    break;
                case 5:
                    key = 234;
                    break;
                case 6:
                    key = 237;
                    break;
                case 7:
                    key = 227;
                    break;
                case 8:
                    key = 168;
                    break;
                case 9:
                    key = 93;
                    break;
                case 10:
                    key = 210;
                    break;
                case 11:
                    key = 42;
                    break;
                case 12:
                    key = 62;
                    break;
                case 13:
                    key = 163;
                    break;
                case 14:
                    key = 28;
                    break;
                case 15:
                    key = 48;
                    break;
                case 16:
                    key = 184;
                    break;
                case 17:
                    key = 236;
                    break;
                case 18:
                    key = 91;
                    break;
                case 19:
                    key = 211;
                    break;
                case 20:
                    key = 166;
                    break;
                case 21:
                    key = 12;
                    break;
                case 22:
                    key = 202;
                    break;
                case 23:
                    key = 212;
                    break;
                case 24:
                    key = 4;
                    break;
                case 25:
                    key = 49;
                    break;
                case 26:
                    key = 150;
                    break;
                case 27:
                    key = 220;
                    break;
                case 28:
                    key = 14;
                    break;
                case 29:
                    key = 6;
                    break;
                case 30:
                    key = 114;
                    break;
                case 31:
                    key = 26;
                    break;
                case 32:
                    key = 134;
                    break;
                case 33:
                    key = 204;
                    break;
                case 34:
                    key = 72;
                    break;
                case 35:
                    key = 122;
                    break;
                case 36:
                    key = 170;
                    break;
                case 37:
                    key = 124;
                    break;
                case 38:
                    key = 35;
                    break;
                case 39:
                    key = 135;
                    break;
                case 40:
                    key = 112;
                    break;
                case 41:
                    key = 54;
                    break;
                case 42:
                    key = 104;
                    break;
                case 43:
                    key = 213;
                    break;
                case 44:
                    key = 223;
                    break;
                case 45:
                    key = 147;
                    break;
                case 46:
                    key = 102;
                    break;
                case 47:
                    key = 84;
                    break;
                case 48:
                    key = 82;
                    break;
                case 49:
                    key = 224;
                    break;
                case 50:
                    key = 148;
                    break;
                case 51:
                    key = 160;
                    break;
                case 52:
                    key = 106;
                    break;
                case 53:
                    key = 197;
                    break;
                case 54:
                    key = 157;
                    break;
                case 55:
                    key = 225;
                    break;
                case 56:
                    key = 177;
                    break;
                case 57:
                    key = 230;
                    break;
                case 58:
                    key = 254;
                    break;
                case 59:
                    key = 130;
                    break;
                case 60:
                    key = 94;
                    break;
                case 61:
                    key = 100;
                    break;
                case 62:
                    key = 169;
                    break;
                case 63:
                    key = 128;
                    break;
                case 64:
                    key = 233;
                    break;
                case 65:
                    key = 195;
                    break;
                case 66:
                    key = 153;
                    break;
                case 67:
                    key = 198;
                    break;
                case 68:
                    key = 61;
                    break;
                case 69:
                    key = 0;
                    break;
                case 70:
                    key = 79;
                    break;
                case 71:
                    key = 247;
                    break;
                case 72:
                    key = 215;
                    break;
                case 73:
                    key = 58;
                    break;
                case 74:
                    key = 200;
                    break;
                case 75:
                    key = 244;
                    break;
                case 76:
                    key = 44;
                    break;
                case 77:
                    key = 65;
                    break;
                case 78:
                    key = 205;
                    break;
                case 79:
                    key = 193;
                    break;
                case 80:
                    key = 76;
                    break;
                case 81:
                    key = 3;
                    break;
                case 82:
                    key = 214;
                    break;
                case 83:
                    key = 216;
                    break;
                case 84:
                    key = 20;
                    break;
                case 85:
                    key = 86;
                    break;
                case 86:
                    key = 226;
                    break;
                case 87:
                    key = 108;
                    break;
                case 88:
                    key = 118;
                    break;
                case 89:
                    key = 162;
                    break;
                case 90:
                    key = 33;
                    break;
                case 91:
                    key = 69;
                    break;
                case 92:
                    key = 155;
                    break;
                case 93:
                    key = 194;
                    break;
                case 94:
                    key = 165;
                    break;
                case 95:
                    key = 185;
                    break;
                case 96:
                    key = 66;
                    break;
                case 97:
                    key = 171;
                    break;
                case 98:
                    key = 231;
                    break;
                case 99:
                    key = 196;
                    break;
                case 100:
                    key = 87;
                    break;
                case 101:
                    key = 60;
                    break;
                case 102:
                    key = 64;
                    break;
                case 103:
                    key = 132;
                    break;
                case 104:
                    key = 113;
                    break;
                case 105:
                    key = 46;
                    break;
                case 106:
                    key = 138;
                    break;
                case 107:
                    key = 85;
                    break;
                case 108:
                    key = 23;
                    break;
                case 109:
                    key = 96;
                    break;
                case 110:
                    key = 199;
                    break;
                case 111:
                    key = 172;
                    break;
                case 112:
                    key = 129;
                    break;
                case 113:
                    key = 131;
                    break;
                case 114:
                    key = 41;
                    break;
                case 115:
                    key = 111;
                    break;
                case 116:
                    key = 133;
                    break;
                case 117:
                    key = 222;
                    break;
                case 118:
                    key = 57;
                    break;
                case 119:
                    key = 243;
                    break;
                case 120:
                    key = 189;
                    break;
                case 121:
                    key = 239;
                    break;
                case 122:
                    key = 235;
                    break;
                case 123:
                    key = 242;
                    break;
                case 124:
                    key = 55;
                    break;
                case 125:
                    key = 51;
                    break;
                case 126:
                    key = 77;
                    break;
                case 127:
                    key = 21;
                    break;
                case 128:
                    key = 78;
                    break;
                case 129:
                    key = 188;
                    break;
                case 130:
                    key = 161;
                    break;
                case 131:
                    key = 126;
                    break;
                case 132:
                    key = 107;
                    break;
                case 133:
                    key = 75;
                    break;
                case 134:
                    key = 97;
                    break;
                case 135:
                    key = 232;
                    break;
                case 136:
                    key = 73;
                    break;
                case 137:
                    key = 121;
                    break;
                case 138:
                    key = 8;
                    break;
                case 139:
                    key = 27;
                    break;
                case 140:
                    key = 31;
                    break;
                case 141:
                    key = 117;
                    break;
                case 142:
                    key = 179;
                    break;
                case 143:
                    key = 88;
                    break;
                case 144:
                    key = 217;
                    break;
                case 145:
                    key = 125;
                    break;
                case 146:
                    key = 154;
                    break;
                case 147:
                    key = 101;
                    break;
                case 148:
                    key = 253;
                    break;
                case 149:
                    key = 17;
                    break;
                case 150:
                    key = 192;
                    break;
                case 151:
                    key = 11;
                    break;
                case 152:
                    key = 181;
                    break;
                case 153:
                    key = 156;
                    break;
                case 154:
                    key = 56;
                    break;
                case 155:
                    key = 143;
                    break;
                case 156:
                    key = 209;
                    break;
                case 157:
                    key = 30;
                    break;
                case 158:
                    key = 36;
                    break;
                case 159:
                    key = 109;
                    break;
                case 160:
                    key = 206;
                    break;
                case 161:
                    key = 228;
                    break;
                case 162:
                    key = 40;
                    break;
                case 163:
                    key = 50;
                    break;
                case 164:
                    key = 158;
                    break;
                case 165:
                    key = 240;
                    break;
                case 166:
                    key = 24;
                    break;
                case 167:
                    key = 159;
                    break;
                case 168:
                    key = 178;
                    break;
                case 169:
                    key = 208;
                    break;
                case 170:
                    key = 139;
                    break;
                case 171:
                    key = 127;
                    break;
                case 172:
                    key = 16;
                    break;
                case 173:
                    key = 174;
                    break;
                case 174:
                    key = 95;
                    break;
                case 175:
                    key = 29;
                    break;
                case 176:
                    key = 68;
                    break;
                case 177:
                    key = 103;
                    break;
                case 178:
                    key = 249;
                    break;
                case 179:
                    key = 53;
                    break;
                case 180:
                    key = 182;
                    break;
                case 181:
                    key = 251;
                    break;
                case 182:
                    key = 180;
                    break;
                case 183:
                    key = 218;
                    break;
                case 184:
                    key = 164;
                    break;
                case 185:
                    key = 80;
                    break;
                case 186:
                    key = 110;
                    break;
                case 187:
                    key = 142;
                    break;
                case 188:
                    key = 67;
                    break;
                case 189:
                    key = 245;
                    break;
                case 190:
                    key = 99;
                    break;
                case 191:
                    key = 144;
                    break;
                case 192:
                    key = 229;
                    break;
                case 193:
                    key = 39;
                    break;
                case 194:
                    key = 152;
                    break;
                case 195:
                    key = 1;
                    break;
                case 196:
                    key = 38;
                    break;
                case 197:
                    key = 187;
                    break;
                case 198:
                    key = 34;
                    break;
                case 199:
                    key = 248;
                    break;
                case 200:
                    key = 15;
                    break;
                case 201:
                    key = 186;
                    break;
                case 202:
                    key = 59;
                    break;
                case 203:
                    key = 43;
                    break;
                case 204:
                    key = 151;
                    break;
                case 205:
                    key = 71;
                    break;
                case 206:
                    key = 32;
                    break;
                case 207:
                    key = 123;
                    break;
                case 208:
                    key = 149;
                    break;
                case 209:
                    key = 173;
                    break;
                case 210:
                    key = 83;
                    break;
                case 211:
                    key = 238;
                    break;
                case 212:
                    key = 9;
                    break;
                case 213:
                    key = 120;
                    break;
                case 214:
                    key = 207;
                    break;
                case 215:
                    key = 5;
                    break;
                case 216:
                    key = 252;
                    break;
                case 217:
                    key = 250;
                    break;
                case 218:
                    key = 70;
                    break;
                case 219:
                    key = 201;
                    break;
                case 220:
                    key = 140;
                    break;
                case 221:
                    key = 190;
                    break;
                case 222:
                    key = 18;
                    break;
                case 223:
                    key = 115;
                    break;
                case 224:
                    key = 119;
                    break;
                case 225:
                    key = 219;
                    break;
                case 226:
                    key = 45;
                    break;
                case 227:
                    key = 25;
                    break;
                case 228:
                    key = 90;
                    break;
                case 229:
                    key = 146;
                    break;
                case 230:
                    key = 13;
                    break;
                case 231:
                    key = 191;
                    break;
                case 232:
                    key = 167;
                    break;
                case 233:
                    key = 98;
                    break;
                case 234:
                    key = 37;
                    break;
                case 235:
                    key = 89;
                    break;
                case 236:
                    key = 203;
                    break;
                case 237:
                    key = 221;
                    break;
                case 238:
                    key = 19;
                    break;
                case 239:
                    key = 141;
                    break;
                case 240:
                    key = 246;
                    break;
                case 241:
                    key = 10;
                    break;
                case 242:
                    key = 175;
                    break;
                case 243:
                    key = 63;
                    break;
                case 244:
                    key = 183;
                    break;
                case 245:
                    key = 241;
                    break;
                case 246:
                    key = 176;
                    break;
                case 247:
                    key = 255;
                    break;
                case 248:
                    key = 22;
                    break;
                case 249:
                    key = 47;
                    break;
                case 250:
                    key = 92;
                    break;
                case 251:
                    key = 145;
                    break;
                case 252:
                    key = 105;
                    break;
                case 253:
                    key = 52;
                    break;
                case 254:
                    key = 136;
                    break;
                default:
                    key = 2;
                    break;
            }
            // offset and salt together supply two key bytes: the low byte starts the even
            // positions and the next byte starts the odd ones.
            int mixed = offset ^ salt;
            // Subtraction below zero wraps into 0..255. Example: a low byte of 16 and a key of 40
            // give -24, which becomes 232.
            int evenKey = (mixed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Same wrap as for evenKey, applied to bits 8 to 15 of mixed.
            int oddKey = ((mixed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions run two separate key streams, each advanced only by the
            // characters in its own positions.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The key is rotated right by three within eight bits, XORed with the
                    // character just produced, and masked to a byte. Example: 232 (11101000)
                    // rotates to 29 (00011101) before the XOR. Because each produced character
                    // feeds the next key, every character depends on all earlier output in its
                    // lane.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached, so each later call for this index returns the same instance.
            decodedStrings[hash] = new String(chars).intern();
        }
        return decodedStrings[hash];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, is thrown as it is. Callers write throw rethrow(t) so the compiler treats the path
        // as ending; no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
