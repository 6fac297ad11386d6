/*
 * Builds a per-session view over a model host and answers the ConnectionSettings queries from it.
 * The constructor copies each record the host exposes into this view, and most query methods look
 * up a session's record and ask it for a channel, a state, a flag or a name. Each method derives
 * further keys by xoring its long key with fixed constants, sometimes splitting them into high and
 * low ints. Refreshing is handed to the application executor and runs begin, filter, apply and end
 * steps on a field of the view. Error messages come from a string table built once in the static
 * initializer and decoded lazily per slot, and every failure of a reflective call is rethrown
 * through sneakyThrow.
 */
package com.intellij.ide.cache;

import com.intellij.account.cache.CacheObject;
import com.intellij.ide.coroutines.BridgeListener;
import com.intellij.ide.coroutines.BridgeSettings;
import com.intellij.ide.coroutines.Channel;
import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.api.ClientState;
import com.intellij.ide.api.ConnectionSettings;
import com.intellij.ide.remote.EntryList;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

// Members and fields are reached through ReflectionBridge, selected by constant ids combined with the call key.
final class RemoteRegistryView extends BaseRegistry implements ConnectionSettings {
  private final ClientSession2 owner;

  /**
   * Required client state. The constructor rejects null here with the IllegalArgumentException
   * thrown by reportError(0).
   */
  @NotNull
  private final ClientState descriptor;

  private final BridgeListener settings;

  /**
   * Starts empty. HashMap keeps one record per session, so a second put for the same session
   * replaces the first, and it accepts a null key.
   */
  private final Map<ClientSession2, NodeRecord> entries = new HashMap<>();

  /**
   * Model host given to the constructor, passed to the superclass and also kept here. Unlike the
   * other instance fields it is package-visible, not private.
   */
  final ModelHost host;

  /**
   * Strings produced by the static initializer, one per chunk, indexed by slot. decodeString reads
   * entries from here only when a slot is first used.
   */
  private static final String[] stringTable;

  /**
   * Per-slot cache of finished strings, the same length as the table. A null entry means that slot
   * has not been decoded yet.
   */
  private static final String[] stringCache;

  static {
    // Room for eight entries. count goes up by one for each chunk decoded, across both parts.
    String[] decoded = new String[8];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // Length of the first chunk. After each chunk, the char right after it gives the next chunk's
    // length.
    char chunkLength = '>';
    int position = -1;
    // Key of the first part. The second part has its own key, and the loop ends once that part is
    // exhausted.
    int partKey = 114;
    boolean lastPart = false;
    // The data holds length-prefixed chunks; every char is xored with the part key and a 7-step mask
    while (true) {
      position++;
      // position is first moved past the length char (or from -1 to 0 at the start), so the chunk
      // begins right after it.
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 97;
            break;
          case 1:
            mask = 53;
            break;
          case 2:
            mask = 6;
            break;
          case 3:
            mask = 124;
            break;
          case 4:
            mask = 21;
            break;
          case 5:
            mask = 68;
            break;
          default:
            mask = 73;
            break;
        }
        // Each char is xored with partKey ^ mask. With partKey 114 and index 0, mask 97 gives 114
        // ^ 97 = 19. Index 7 reuses that same value because the mask cycles every seven chars.
        chars[index] = (char) (chars[index] ^ (partKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal strings share one instance.
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      // More data remains in this part, so the char at position is the next chunk's length and the
      // loop takes another chunk.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Both parts are done, so the table is complete.
      if (lastPart) {
        break;
      }
      // Switches to the second part: new data, its own first chunk length, position reset to -1 so
      // the next increment lands on 0, and a new part key.
      data = "";
      dataLength = ""
          .length();
      chunkLength = '\u001a';
      position = -1;
      partKey = 93;
      lastPart = true;
    }
    stringTable = decoded;
    stringCache = new String[8];
  }

  /**
   * The super constructor runs first, so the host and tolerance reach the superclass even when the
   * descriptor check below then throws.
   */
  RemoteRegistryView(ModelHost host, @NotNull ClientSession2 owner, ClientState descriptor, @NlsContexts.DetailedDescription int dims, @NlsContexts.DetailedDescription BridgeListener settings, int from, String tolerance) {
    super(host, tolerance);
    // Packs dims into the high 32 bits and from into the low 32. The <<32>>>32 clears sign
    // extension, so dims 1 and from -1 give 0x00000001FFFFFFFF rather than all ones.
    long key = (long) dims << 32 | (long) from << 32 >>> 32;
    // A derived key whose two halves are passed to each record's id call. For example, a value of
    // 0x0000000200000005 splits into high 2 and low 5.
    long recordKey = key ^ 0x335dcfcab660L;
    int recordHigh = (int) (recordKey >>> 32);
    int recordLow = (int) (recordKey << 32 >>> 32);
    // reportError(0) takes its default branch and throws IllegalArgumentException, so construction
    // stops before any field below is assigned.
    if (descriptor == null) {
      reportError(0);
    }
    // The fields are assigned after the null check and before the record copy, which reads a field
    // of this view through the bridge.
    this.host = host;
    this.owner = owner;
    this.descriptor = descriptor;
    this.settings = settings;

    try {
      // Reads a field of the host and walks it with an iterator. One bridge call yields the
      // Boolean that ends the loop, and another yields the next record.
      Object source = ReflectionBridge.field(2099194387198421849L, key).get(host);
      Iterator iterator = (Iterator) ReflectionBridge.method(2157026562099143687L, key).invoke(source, ReflectionBridge.noArgs());
      while ((Boolean) ReflectionBridge.method(2156257298607589859L, key).invoke(iterator, ReflectionBridge.noArgs())) {
        NodeRecord record = (NodeRecord) ReflectionBridge.method(2156320387205845523L, key).invoke(iterator, ReflectionBridge.noArgs());
        Object target = ReflectionBridge.field(2119610070079430559L, key).get(this);
        // For each record, an id is computed from the record with the split key. The id and the
        // record are then handed to a two-argument member of a field of this view.
        Object recordId = ReflectionBridge.method(2102463213563248113L, key).invoke(record, ReflectionBridge.args(recordHigh, recordLow));
        ReflectionBridge.method(2157143376271054421L, key).invoke(target, ReflectionBridge.args(recordId, record));
      }
    } catch (InvocationTargetException e) {
      // InvocationTargetException only wraps the failure of the called member. Rethrowing its
      // target lets callers see the real exception, checked or not, instead of the reflection
      // wrapper.
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      // Any other failure, including a bridge lookup or access failure, is rethrown unchanged.
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns the session held in a field of this view when it is set. Otherwise it asks a member of
   * this view for one, passing a key derived from the caller's key, and returns that result, which
   * may be null.
   */
  @Override
  public ClientSession2 getRootNode(long key) {
    try {
      long resolveKey = key ^ 0x3d9cf8d26e7dL;
      ClientSession2 root = (ClientSession2) ReflectionBridge.field(-2786824627451061157L, key).get(this);
      if (root != null) {
        return root;
      }
      return (ClientSession2) ReflectionBridge.method(-2786765825168915601L, key).invoke(this, ReflectionBridge.args(resolveKey));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads a ClientState-typed field through the bridge. A null value leads to a static call with
   * the argument 1, and the value that was read is returned.
   */
  @Override
  @NotNull
  public ClientState getDescriptor(long key) {
    try {
      ClientState state = (ClientState) ReflectionBridge.field(-8988386441416241995L, key).get(this);
      if (state == null) {
        ReflectionBridge.method(-8988337082074735311L, key).invoke(null, ReflectionBridge.args(1));
      }
      return state;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Always returns null, whatever key is given.
   */
  @Override
  public ClientSession2 lookupSibling(long key) {
    return null;
  }

  /**
   * Reads a field of this view and takes a view of it through a no-argument call. That view is
   * passed to a static member, whose result is returned as the collection.
   */
  @Override
  public Collection collectChildren(long key) {
    try {
      Object source = ReflectionBridge.field(7904183024565464900L, key).get(this);
      Object view = ReflectionBridge.method(7912278875457355750L, key).invoke(source, ReflectionBridge.noArgs());
      return (Collection) ReflectionBridge.method(7912384522015394683L, key).invoke(null, ReflectionBridge.args(view));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds settings for a session from its record, or returns null when no record is found for it.
   */
  @Override
  public BridgeSettings createNode(ClientSession2 session, long key) {
    try {
      // Each key is the caller's key xored with its own constant, so each downstream call gets a
      // different key even when they share one input.
      long channelKey = key ^ 0x1c1980e7009aL;
      long stateKey = key ^ 0x34291fd750bcL;
      long flagKey = key ^ 0x59f66be5c969L;
      long settingsKey = key ^ 0x5d1c8203b88L;
      Object records = ReflectionBridge.field(-4513109709653605461L, key).get(this);
      // Looks the session up in a field of this view. An unknown session gives a null record.
      NodeRecord record = (NodeRecord) ReflectionBridge.method(-4472501338587936388L, key).invoke(records, ReflectionBridge.args(session));
      if (record != null) {
        Channel channel = (Channel) ReflectionBridge.method(-4526397679004640660L, key).invoke(record, ReflectionBridge.args(channelKey));
        Object state = ReflectionBridge.method(-4528648737926440865L, key).invoke(record, ReflectionBridge.args(stateKey));
        // The channel and the flag both come from the same record, the flag by way of the record's
        // state.
        boolean flag = (Boolean) ReflectionBridge.method(-4529336709907919095L, key).invoke(state, ReflectionBridge.args(flagKey));
        // The third argument is always true here. Only the session, channel, flag and derived key
        // vary.
        return new BridgeSettings(session, channel, true, flag, settingsKey);
      }
      return null;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns false when the session has no record. Otherwise the record's own check, called with a
   * derived key, decides.
   */
  @Override
  public boolean isAccessible(long key, ClientSession2 session) {
    try {
      long checkKey = key ^ 0x19fc85ce0d09L;
      Object records = ReflectionBridge.field(-8942941053294853871L, key).get(this);
      NodeRecord record = (NodeRecord) ReflectionBridge.method(-8983547223830656058L, key).invoke(records, ReflectionBridge.args(session));
      if (record == null) {
        return false;
      }
      // The result is unboxed from Boolean, so a null result would throw NullPointerException here
      // and leave through the Throwable catch.
      return (Boolean) ReflectionBridge.method(-8962857766183210253L, key).invoke(record, ReflectionBridge.args(checkKey));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns the entries for a session: the stored list's result when the session has one,
   * otherwise the result of a static no-argument member.
   */
  @Override
  @NotNull
  public Collection listEntries(long key, ClientSession2 session) {
    try {
      long listKey = key ^ 0x4fdb4d70622bL;
      // >>>32 keeps the top half of the key. <<32>>>32 drops the top half and keeps the bottom
      // one, and the cast to int keeps only those 32 bits.
      int listHigh = (int) (listKey >>> 32);
      int listLow = (int) (listKey << 32 >>> 32);
      Object lists = ReflectionBridge.field(-6800876444163873941L, key).get(this);
      EntryList entryList = (EntryList) ReflectionBridge.method(-6832484054132020804L, key).invoke(lists, ReflectionBridge.args(session));
      Collection collection;
      // A session with no stored list gets the static member's result instead of an error.
      if (entryList == null) {
        collection = (List) ReflectionBridge.method(-6778368664093776171L, key).invoke(null, ReflectionBridge.noArgs());
      } else {
        collection = (Collection) ReflectionBridge.method(-6790395078098413627L, key).invoke(entryList, ReflectionBridge.args(listHigh, listLow));
      }
      // A null collection from either branch leads to a static call with the argument 2 before
      // returning.
      if (collection == null) {
        ReflectionBridge.method(-6802331247027290133L, key).invoke(null, ReflectionBridge.args(2));
      }
      return collection;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Unlike the keyed methods, this one takes no key and uses a fixed one, so its derived keys are
   * the same on every call.
   */
  @Override
  public String resolveName(ClientSession2 session) {
    try {
      long key = 29362911623887L;
      long stateKey = key ^ 0x53a6d4912afeL;
      long nameKey = key ^ 0x3f9529d03f6L;
      int nameHigh = (int) (nameKey >>> 32);
      int nameLow = (int) (nameKey << 32 >>> 32);
      long fallbackKey = key ^ 0x774fc0be1864L;
      String name = null;
      Object records = ReflectionBridge.field(-4964003428557817367L, key).get(this);
      NodeRecord record = (NodeRecord) ReflectionBridge.method(-4923529277266742466L, key).invoke(records, ReflectionBridge.args(session));
      // Only a found record is asked for a name, through its state.
      if (record != null) {
        Object state = ReflectionBridge.method(-4943432347231329763L, key).invoke(record, ReflectionBridge.args(stateKey));
        name = (String) ReflectionBridge.method(-4943667505267830984L, key).invoke(state, ReflectionBridge.args(nameHigh, nameLow));
      }
      // A null name, whether from a missing record or from the state, falls through to asking the
      // session itself with a derived key.
      if (name != null) {
        return name;
      }
      return (String) ReflectionBridge.method(-4950322435293247256L, key).invoke(session, ReflectionBridge.args(fallbackKey));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Attaches a channel to a session's record when one exists. It then returns the settings
   * computed by a member of this view for the session, whether or not a record was found.
   */
  @Override
  public BridgeSettings attachNode(ClientSession2 session, Channel channel, long key) {
    try {
      long stateKey = key ^ 0x5ee49c30db3dL;
      long checkKey = key ^ 0x60f368043440L;
      int checkHigh = (int) (checkKey >>> 32);
      int checkLow = (int) (checkKey << 32 >>> 32);
      long bindKey = key ^ 0x1ff8fa7710a7L;
      long notifyKey = key ^ 0x2e3316623c68L;
      int notifyHigh = (int) (notifyKey >>> 32);
      int notifyLow = (int) (notifyKey << 32 >>> 32);
      long flushKey = key ^ 0x6e15a29ee22bL;
      long resultKey = key ^ 0x73a79ae6b7a8L;
      Object records = ReflectionBridge.field(8572114836867888131L, key).get(this);
      NodeRecord record = (NodeRecord) ReflectionBridge.method(8522508265541041876L, key).invoke(records, ReflectionBridge.args(session));
      if (record != null) {
        Object target = ReflectionBridge.field(8572181965054515838L, key).get(this);
        // Builds a state from the record and channel through a field of this view, with a derived
        // key and a null last argument.
        NodeState state = (NodeState) ReflectionBridge.method(8542780125955928866L, key).invoke(target, ReflectionBridge.args(record, channel, stateKey, null));
        // Binding, notifying and flushing happen only when the state check passes. Otherwise the
        // record is left as it was.
        if ((Boolean) ReflectionBridge.method(8552193207745187583L, key).invoke(state, ReflectionBridge.args(checkHigh, checkLow))) {
          // The record is bound to the channel first. The same field is then read again for the
          // notify call and for the flush call, in that order.
          ReflectionBridge.method(8567690572928558030L, key).invoke(record, ReflectionBridge.args(channel, bindKey, true));
          Object notifyTarget = ReflectionBridge.field(8572181965054515838L, key).get(this);
          ReflectionBridge.method(8555973609202928651L, key).invoke(notifyTarget, ReflectionBridge.args(notifyHigh, true, notifyLow, null));
          Object flushTarget = ReflectionBridge.field(8572181965054515838L, key).get(this);
          ReflectionBridge.method(8542640669443293918L, key).invoke(flushTarget, ReflectionBridge.args(flushKey));
        }
      }

      // The result comes from a separate call with the session, made after any binding above, so
      // it can reflect that binding.
      return (BridgeSettings) ReflectionBridge.method(8570834912104963308L, key).invoke(this, ReflectionBridge.args(session, resultKey));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs two passes over the session's channels and always makes a release call through a field of
   * this view afterwards.
   */
  @Override
  public void refreshEntries(long key, ClientSession2 session) {
    try {
      long listKey = key ^ 0x601e5a672caeL;
      long resetKey = key ^ 0x4ed658adc31cL;
      int resetHigh = (int) (resetKey >>> 32);
      int resetLow = (int) (resetKey << 32 >>> 32);
      long updateKey = key ^ 0xf7f987787feL;
      int updateHigh = (int) (updateKey >>> 32);
      int updateLow = (int) (updateKey << 32 >>> 32);
      long checkKey = key ^ 0x7f79aaab7c69L;
      long reattachKey = key ^ 0x4bf0b370fbc6L;
      long releaseKey = key ^ 0x25e511ee19edL;
      // The channel list comes from a member of this view called with a derived key and the
      // session, the same parameter shape that listEntries takes.
      Collection channels = (Collection) ReflectionBridge.method(-8272932638212068134L, key).invoke(this, ReflectionBridge.args(listKey, session));
      try {
        Iterator iterator = (Iterator) ReflectionBridge.method(-8233695114347583439L, key).invoke(channels, ReflectionBridge.noArgs());
        while ((Boolean) ReflectionBridge.method(-8235183487010154055L, key).invoke(iterator, ReflectionBridge.noArgs())) {
          Channel channel = (Channel) ReflectionBridge.method(-8235226501485182391L, key).invoke(iterator, ReflectionBridge.noArgs());
          try {
            ReflectionBridge.method(-8265741691615980286L, key).invoke(channel, ReflectionBridge.args(resetHigh, resetLow));
          } catch (Throwable ignored) {
            // a failing channel does not stop the pass
          }
        }

        // A fresh iterator restarts from the first channel for the second pass. This pass updates
        // each channel before reading its cached object.
        iterator = (Iterator) ReflectionBridge.method(-8233695114347583439L, key).invoke(channels, ReflectionBridge.noArgs());
        while ((Boolean) ReflectionBridge.method(-8235183487010154055L, key).invoke(iterator, ReflectionBridge.noArgs())) {
          Channel channel = (Channel) ReflectionBridge.method(-8235226501485182391L, key).invoke(iterator, ReflectionBridge.noArgs());
          ReflectionBridge.method(-8255759144758244061L, key).invoke(channel, ReflectionBridge.args(updateHigh, updateLow));
          // A null cached object skips the check, and the loop moves on to the next channel.
          CacheObject cached = (CacheObject) ReflectionBridge.method(-8255273684779448332L, key).invoke(channel, ReflectionBridge.noArgs());
          // the first channel whose cached object fails the check is reattached and the pass ends
          if (cached != null && !(Boolean) ReflectionBridge.method(-8243400703868516326L, key).invoke(cached, ReflectionBridge.args(checkKey))) {
            ReflectionBridge.method(-8271066920844221432L, key).invoke(this, ReflectionBridge.args(session, channel, reattachKey));
            break;
          }
        }
      } finally {
        // The release runs even when a pass throws or the loop breaks early.
        Object target = ReflectionBridge.field(-8272890531128450632L, key).get(this);
        ReflectionBridge.method(-8265295412428408552L, key).invoke(target, ReflectionBridge.args(releaseKey));
      }
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns right after submitting the task. The refresh itself runs later on the application's
   * shared executor.
   */
  @Override
  public void scheduleRefresh(boolean force, long key) {
    try {
      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      // The submit goes through the bridge with the executor as its target. The lambda captures
      // force, so the queued run sees the value given here.
      ReflectionBridge.method(-6169800492777339746L, key).invoke(executor, ReflectionBridge.args((Runnable) () -> doRefresh(force)));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Refresh body run on the executor. A forced refresh makes one call and returns. Otherwise it
   * filters with isLocalNode, applies the result, and makes a fallback call when nothing changed,
   * with an end call in a finally block.
   */
  private void doRefresh(boolean force) {
    try {
      // A fixed key, as in resolveName, so the derived keys below never depend on a caller.
      long key = 110924576069235L;
      long accessKey = key ^ 0x68941171e4L;
      long beginKey = key ^ 0x19c84efad22cL;
      int beginHigh = (int) (beginKey >>> 32);
      int beginLow = (int) (beginKey << 32 >>> 32);
      long forceKey = key ^ 0x497670bbe965L;
      long filterKey = key ^ 0x444d71dc5d3eL;
      int filterHigh = (int) (filterKey >>> 32);
      int filterLow = (int) (filterKey << 32 >>> 32);
      long applyKey = key ^ 0x626df3e88186L;
      int applyHigh = (int) (applyKey >>> 32);
      int applyLow = (int) (applyKey << 32 >>> 32);
      long fallbackKey = key ^ 0x6b5a5f6780b9L;
      long endKey = key ^ 0x44a513bf03c2L;
      int endHigh = (int) (endKey >>> 32);
      int endLow = (int) (endKey << 32 >>> 32);
      Object hostObject = ReflectionBridge.field(1702616201490594600L, key).get(this);
      Object accessor = ReflectionBridge.method(1720292352948197711L, key).invoke(hostObject, ReflectionBridge.args(accessKey));
      // The begin call is made on both paths, before force is checked.
      ReflectionBridge.method(1719895769553125720L, key).invoke(accessor, ReflectionBridge.args(beginHigh, beginLow));
      if (force) {
        Object forceTarget = ReflectionBridge.field(1702616201490594600L, key).get(this);
        ReflectionBridge.method(1661202261596635373L, key).invoke(forceTarget, ReflectionBridge.args(forceKey));
        // This return leaves before the try below, so the end call in its finally block is not
        // made on the forced path.
        return;
      }

      try {
        ModelHost modelHost = (ModelHost) ReflectionBridge.field(1702616201490594600L, key).get(this);
        Object filterTarget = ReflectionBridge.field(1702616201490594600L, key).get(this);
        // The filter gets the split key, false, and isLocalNode as its predicate. CacheObjects
        // that are not BuildInfo are kept, and a BuildInfo is kept only if its own check returns
        // true.
        Object filtered = ReflectionBridge.method(1723338056332094813L, key).invoke(filterTarget,
            ReflectionBridge.args(filterHigh, false, filterLow, (Predicate<CacheObject>) RemoteRegistryView::isLocalNode));
        Object applied = ReflectionBridge.method(1716877752703159792L, key).invoke(modelHost, ReflectionBridge.args(applyHigh, applyLow, filtered));
        // The applied result is asked for a Boolean. False means nothing changed, and it triggers
        // the fallback call.
        boolean changed = (Boolean) ReflectionBridge.method(1661103749952469509L, key).invoke(applied, ReflectionBridge.noArgs());
        if (!changed) {
          Object fallbackTarget = ReflectionBridge.field(1702616201490594600L, key).get(this);
          ReflectionBridge.method(1720074819485979511L, key).invoke(fallbackTarget, ReflectionBridge.args(fallbackKey));
        }
      } finally {
        // Runs after both a normal and a failed filter and apply. It passes the value of another
        // field of this view together with the split end key.
        Object endTarget = ReflectionBridge.field(1702616201490594600L, key).get(this);
        Object[] endArgs = ReflectionBridge.args(ReflectionBridge.field(1704477751704856335L, key).get(this), endHigh, endLow);
        ReflectionBridge.method(1710206996399580260L, key).invoke(endTarget, endArgs);
      }
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Filter predicate. Any object that is not a BuildInfo is kept, including null, since instanceof
   * is false for null. A BuildInfo is kept only if its bridge check, with a fixed derived key,
   * returns true.
   */
  private static boolean isLocalNode(CacheObject object) {
    try {
      long key = 76140782764049L;
      long checkKey = key ^ 0x12a2fa70e59aL;
      if (!(object instanceof BuildInfo)) {
        return true;
      }
      BuildInfo info = (BuildInfo) object;
      return (Boolean) ReflectionBridge.method(4720531147584276791L, key).invoke(info, ReflectionBridge.args(checkKey));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds a message from decoded strings and always throws, so it never returns normally.
   */
  private static void reportError(int kind) {
    long key = 77639701847816L;

    String format;
    Object[] values;
    // Kinds 1 and 2 share one format and two values. Every other kind uses another format with
    // three values.
    switch (kind) {
      case 1:
      case 2:
        format = decodeString(421914330 + (char) -21641, 421914330 + (char) -16287, (int) key);
        values = new Object[2];
        values[0] = decodeString(421914330 + (char) -21639, 421914330 + (char) -19121, (int) key);
        break;
      default:
        format = decodeString(421914330 + (char) -21642, -421914330 + -(char) -13300, (int) key);
        values = new Object[3];
        values[0] = decodeString(421914330 + (char) -21640, -421914330 + -(char) -8101, (int) key);
        break;
    }

    // The second value depends on the exact kind. The default branch also fills the third slot, so
    // every array slot is filled for the format chosen above.
    switch (kind) {
      case 1:
        values[1] = decodeString(421914330 + (char) -21637, -421914330 + -(char) -4025, (int) key);
        break;
      case 2:
        values[1] = decodeString(421914330 + (char) -21636, -422045400 - -(char) -5475, (int) key);
        break;
      default:
        values[1] = decodeString(421914330 + (char) -21638, -421914330 + -(char) -16078, (int) key);
        values[2] = decodeString(421914330 + (char) -21635, 421914330 + (char) -10127, (int) key);
    }

    String message = String.format(format, values);
    RuntimeException error;
    // Kinds 1 and 2 throw IllegalStateException and every other kind throws
    // IllegalArgumentException, which is the path the constructor's 0 takes.
    switch (kind) {
      case 1:
      case 2:
        error = new IllegalStateException(message);
        break;
      default:
        error = new IllegalArgumentException(message);
    }

    throw error;
  }

  /**
   * Returns the string for a slot, decoding it on first use and caching it.
   */
  private static String decodeString(int index, int seed, int key) {
    // index, key and a constant are xored and masked to 16 bits to get the slot. Only slots 0 to 7
    // exist in both arrays, so any other result throws ArrayIndexOutOfBoundsException.
    int slot = (index ^ key ^ 0xffffcd58) & 0xffff;
    // The cache is checked only by slot, so once a slot is filled, later calls get the same string
    // whatever seed they pass.
    if (stringCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int offset;
      // The low byte of the first stored char picks an offset from a fixed 256-case table. A low
      // byte of 255 falls to the default case.
      switch (chars[0] & 0xff) {
        case 0:
          offset = 164;
          break;
        case 1:
          offset = 179;
          break;
        case 2:
          offset = 142;
          break;
        case 3:
          offset = 114;
          break;
        case 4:
          offset = 189;
          break;
        case 5:
          offset = 210;
          break;
        case 6:
          offset = 47;
          break;
        case 7:
          offset = 206;
          break;
        case 8:
          offset = 29;
          break;
        case 9:
          offset = 173;
          break;
        case 10:
          offset = 43;
          break;
        case 11:
          offset = 42;
          break;
        case 12:
          offset = 8;
          break;
        case 13:
          offset = 33;
          break;
        case 14:
          offset = 126;
          break;
        case 15:
          offset = 251;
          break;
        case 16:
          offset = 242;
          break;
        case 17:
          offset = 105;
          break;
        case 18:
          offset = 70;
          break;
        case 19:
          offset = 54;
          break;
        case 20:
          offset = 98;
          break;
        case 21:
          offset = 190;
          break;
        case 22:
          offset = 191;
          break;
        case 23:
          offset = 201;
          break;
        case 24:
          offset = 159;
          break;
        case 25:
          offset = 129;
          break;
        case 26:
          offset = 23;
          break;
        case 27:
          offset = 224;
          break;
        case 28:
          offset = 207;
          break;
        case 29:
          offset = 115;
          break;
        case 30:
          offset = 76;
          break;
        case 31:
          offset = 84;
          break;
        case 32:
          offset = 78;
          break;
        case 33:
          offset = 9;
          break;
        case 34:
          offset = 68;
          break;
        case 35:
          offset = 15;
          break;
        case 36:
          offset = 124;
          break;
        case 37:
          offset = 11;
          break;
        case 38:
          offset = 86;
          break;
        case 39:
          offset = 245;
          break;
        case 40:
          offset = 44;
          break;
        case 41:
          offset = 186;
          break;
        case 42:
          offset = 135;
          break;
        case 43:
          offset = 152;
          break;
        case 44:
          offset = 185;
          break;
        case 45:
          offset = 106;
          break;
        case 46:
          offset = 65;
          break;
        case 47:
          offset = 64;
          break;
        case 48:
          offset = 160;
          break;
        case 49:
          offset = 0;
          break;
        case 50:
          offset = 36;
          break;
        case 51:
          offset = 157;
          break;
        case 52:
          offset = 175;
          break;
        case 53:
          offset = 91;
          break;
        case 54:
          offset = 161;
          break;
        case 55:
          offset = 235;
          break;
        case 56:
          offset = 80;
          break;
        case 57:
          offset = 134;
          break;
        case 58:
          offset = 69;
          break;
        case 59:
          offset = 109;
          break;
        case 60:
          offset = 118;
          break;
        case 61:
          offset = 211;
          break;
        case 62:
          offset = 55;
          break;
        case 63:
          offset = 97;
          break;
        case 64:
          offset = 229;
          break;
        case 65:
          offset = 101;
          break;
        case 66:
          offset = 148;
          break;
        case 67:
          offset = 72;
          break;
        case 68:
          offset = 147;
          break;
        case 69:
          offset = 162;
          break;
        case 70:
          offset = 188;
          break;
        case 71:
          offset = 131;
          break;
        case 72:
          offset = 56;
          break;
        case 73:
          offset = 171;
          break;
        case 74:
          offset = 231;
          break;
        case 75:
          offset = 128;
          break;
        case 76:
          offset = 176;
          break;
        case 77:
          offset = 139;
          break;
        case 78:
          offset = 154;
          break;
        case 79:
          offset = 246;
          break;
        case 80:
          offset = 163;
          break;
        case 81:
          offset = 103;
          break;
        case 82:
          offset = 74;
          break;
        case 83:
          offset = 50;
          break;
        case 84:
          offset = 214;
          break;
        case 85:
          offset = 25;
          break;
        case 86:
          offset = 184;
          break;
        case 87:
          offset = 198;
          break;
        case 88:
          offset = 234;
          break;
        case 89:
          offset = 16;
          break;
        case 90:
          offset = 215;
          break;
        case 91:
          offset = 17;
          break;
        case 92:
          offset = 119;
          break;
        case 93:
          offset = 255;
          break;
        case 94:
          offset = 140;
          break;
        case 95:
          offset = 92;
          break;
        case 96:
          offset = 221;
          break;
        case 97:
          offset = 32;
          break;
        case 98:
          offset = 58;
          break;
        case 99:
          offset = 144;
          break;
        case 100:
          offset = 83;
          break;
        case 101:
          offset = 212;
          break;
        case 102:
          offset = 7;
          break;
        case 103:
          offset = 21;
          break;
        case 104:
          offset = 130;
          break;
        case 105:
          offset = 88;
          break;
        case 106:
          offset = 232;
          break;
        case 107:
          offset = 73;
          break;
        case 108:
          offset = 236;
          break;
        case 109:
          offset = 37;
          break;
        case 110:
          offset = 145;
          break;
        case 111:
          offset = 172;
          break;
        case 112:
          offset = 71;
          break;
        case 113:
          offset = 202;
          break;
        case 114:
          offset = 220;
          break;
        case 115:
          offset = 34;
          break;
        case 116:
          offset = 204;
          break;
        case 117:
          offset = 182;
          break;
        case 118:
          offset = 249;
          break;
        case 119:
          offset = 107;
          break;
        case 120:
          offset = 24;
          break;
        case 121:
          offset = 127;
          break;
        case 122:
          offset = 89;
          break;
        case 123:
          offset = 31;
          break;
        case 124:
          offset = 2;
          break;
        case 125:
          offset = 13;
          break;
        case 126:
          offset = 51;
          break;
        case 127:
          offset = 228;
          break;
        case 128:
          offset = 238;
          break;
        case 129:
          offset = 39;
          break;
        case 130:
          offset = 193;
          break;
        case 131:
          offset = 213;
          break;
        case 132:
          offset = 155;
          break;
        case 133:
          offset = 209;
          break;
        case 134:
          offset = 178;
          break;
        case 135:
          offset = 61;
          break;
        case 136:
          offset = 117;
          break;
        case 137:
          offset = 250;
          break;
        case 138:
          offset = 203;
          break;
        case 139:
          offset = 200;
          break;
        case 140:
          offset = 253;
          break;
        case 141:
          offset = 90;
          break;
        case 142:
          offset = 149;
          break;
        case 143:
          offset = 45;
          break;
        case 144:
          offset = 252;
          break;
        case 145:
          offset = 151;
          break;
        case 146:
          offset = 177;
          break;
        case 147:
          offset = 100;
          break;
        case 148:
          offset = 6;
          break;
        case 149:
          offset = 132;
          break;
        case 150:
          offset = 230;
          break;
        case 151:
          offset = 104;
          break;
        case 152:
          offset = 137;
          break;
        case 153:
          offset = 41;
          break;
        case 154:
          offset = 3;
          break;
        case 155:
          offset = 38;
          break;
        case 156:
          offset = 14;
          break;
        case 157:
          offset = 48;
          break;
        case 158:
          offset = 199;
          break;
        case 159:
          offset = 116;
          break;
        case 160:
          offset = 35;
          break;
        case 161:
          offset = 227;
          break;
        case 162:
          offset = 254;
          break;
        case 163:
          offset = 30;
          break;
        case 164:
          offset = 174;
          break;
        case 165:
          offset = 113;
          break;
        case 166:
          offset = 217;
          break;
        case 167:
          offset = 244;
          break;
        case 168:
          offset = 181;
          break;
        case 169:
          offset = 216;
          break;
        case 170:
          offset = 192;
          break;
        case 171:
          offset = 170;
          break;
        case 172:
          offset = 194;
          break;
        case 173:
          offset = 208;
          break;
        case 174:
          offset = 60;
          break;
        case 175:
          offset = 141;
          break;
        case 176:
          offset = 110;
          break;
        case 177:
          offset = 93;
          break;
        case 178:
          offset = 27;
          break;
        case 179:
          offset = 81;
          break;
        case 180:
          offset = 247;
          break;
        case 181:
          offset = 187;
          break;
        case 182:
          offset = 95;
          break;
        case 183:
          offset = 248;
          break;
        case 184:
          offset = 99;
          break;
        case 185:
          offset = 180;
          break;
        case 186:
          offset = 196;
          break;
        case 187:
          offset = 22;
          break;
        case 188:
          offset = 240;
          break;
        case 189:
          offset = 222;
          break;
        case 190:
          offset = 20;
          break;
        case 191:
          offset = 5;
          break;
        case 192:
          offset = 241;
          break;
        case 193:
          offset = 138;
          break;
        case 194:
          offset = 62;
          break;
        case 195:
          offset = 121;
          break;
        case 196:
          offset = 77;
          break;
        case 197:
          offset = 183;
          break;
        case 198:
          offset = 233;
          break;
        case 199:
          offset = 26;
          break;
        case 200:
          offset = 195;
          break;
        case 201:
          offset = 12;
          break;
        case 202:
          offset = 85;
          break;
        case 203:
          offset = 165;
          break;
        case 204:
          offset = 102;
          break;
        case 205:
          offset = 166;
          break;
        case 206:
          offset = 59;
          break;
        case 207:
          offset = 122;
          break;
        case 208:
          offset = 123;
          break;
        case 209:
          offset = 66;
          break;
        case 210:
          offset = 49;
          break;
        case 211:
          offset = 133;
          break;
        case 212:
          offset = 205;
          break;
        case 213:
          offset = 120;
          break;
        case 214:
          offset = 108;
          break;
        case 215:
          offset = 10;
          break;
        case 216:
          offset = 82;
          break;
        case 217:
          offset = 67;
          break;
        case 218:
          offset = 153;
          break;
        case 219:
          offset = 156;
          break;
        case 220:
          offset = 219;
          break;
        case 221:
          offset = 4;
          break;
        case 222:
          offset = 225;
          break;
        case 223:
          offset = 169;
          break;
        case 224:
          offset = 150;
          break;
        case 225:
          offset = 136;
          break;
        case 226:
          offset = 143;
          break;
        case 227:
          offset = 28;
          break;
        case 228:
          offset = 226;
          break;
        case 229:
          offset = 19;
          break;
        case 230:
          offset = 158;
          break;
        case 231:
          offset = 79;
          break;
        case 232:
          offset = 87;
          break;
        case 233:
          offset = 94;
          break;
        case 234:
          offset = 237;
          break;
        case 235:
          offset = 53;
          break;
        case 236:
          offset = 40;
          break;
        case 237:
          offset = 197;
          break;
        case 238:
          offset = 239;
          break;
        case 239:
          offset = 112;
          break;
        case 240:
          offset = 18;
          break;
        case 241:
          offset = 63;
          break;
        case 242:
          offset = 218;
          break;
        case 243:
          offset = 75;
          break;
        case 244:
          offset = 146;
          break;
        case 245:
          offset = 243;
          break;
        case 246:
          offset = 96;
          break;
        case 247:
          offset = 167;
          break;
        case 248:
          offset = 223;
          break;
        case 249:
          offset = 57;
          break;
        case 250:
          offset = 125;
          break;
        case 251:
          offset = 168;
          break;
        case 252:
          offset = 46;
          break;
        case 253:
          offset = 111;
          break;
        case 254:
          offset = 52;
          break;
        default:
          offset = 1;
          break;
      }

      // The low byte of mixed minus offset gives the even key, and bits 8 to 15 minus offset give
      // the odd key, each wrapped into 0 to 255. For mixed 0x1234 and offset 64, even is 0x34 - 64
      // = -12 + 256 = 244, and odd is 0x12 - 64 = -46 + 256 = 210.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // even and odd positions use separate rolling keys fed by the decoded chars
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          // Position 0 is decoded as well, after its raw value has already chosen the offset.
          chars[position] = (char) (chars[position] ^ evenKey);
          // Each key is rotated right by 3 and xored with the decoded char. Key 0x81 gives 0x10 |
          // 0x1020 = 0x1030, xor with char 0x41 gives 0x1071, and & 0xff keeps 0x71.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }

      // The cache has no lock, so concurrent first calls for one slot may each decode it. Each
      // writes an equal, interned string.
      stringCache[slot] = new String(chars).intern();
    }

    return stringCache[slot];
  }

  /**
   * Rethrows any Throwable without wrapping it and without a throws clause at the call site,
   * because the cast to T is erased and a checked exception passes through unchecked. The declared
   * RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler treats
   * the path as ending. Nothing is ever returned.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
