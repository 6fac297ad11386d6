package com.intellij.ide.coroutines.cache;

import com.intellij.ide.coroutines.BridgeChannel;
import com.intellij.ide.coroutines.BridgeHandler;
import com.intellij.ide.coroutines.BridgeListener;
import com.intellij.ide.coroutines.BridgeSettings;
import com.intellij.ide.coroutines.ClientSession2;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

// The base of a product's licensing client: its state, channel and descriptor, its events and its life.
// Preparing gives the session itself; disposing disposes its session. Its static strings are the obfuscator's
// flow guard: they stay set, so the guarded code takes its real path.
public abstract class StringTable extends ClientSession2 {
  private static final String[] strings = new String[0];
  private final BridgeContext2 context;

  protected StringTable(int keyHigh, int keyLow, BridgeContext2 context) {
    this.context = context;
  }

  public static String[] getStrings() {
    return strings;
  }

  protected abstract boolean isInitialized(int keyHigh, int keyLow);

  public abstract BridgeChannel getChannelManager(long key);

  public abstract BridgeSettings getSessionState(int keyHigh, int keyLow);

  public abstract String getRemoteName(long key);

  public abstract BridgeHandler getProjectRegistry(int keyHigh, int keyLow);

  protected abstract boolean isReadOnly(long key);

  public abstract void onRemoteEvent(int keyHigh, int keyLow, BridgeListener listener);

  protected abstract void disposeSession(long key);

  protected abstract void activate(int keyHigh, int keyLow);

  public Deferred prepareAsync(long key) {
    return CompletableDeferredKt.CompletableDeferred(this);
  }

  protected void dispose(int keyHigh, int keyLow) {
    disposeSession((long) keyHigh << 32 | (long) keyLow << 32 >>> 32);
  }
}
