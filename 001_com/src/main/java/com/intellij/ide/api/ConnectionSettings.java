package com.intellij.ide.api;

import com.intellij.ide.coroutines.BridgeSettings;
import com.intellij.ide.coroutines.Channel;
import com.intellij.ide.coroutines.ClientSession2;
import java.util.Collection;

// The registry of licence sources: the licensed products, their descriptor, their channels and entries.
public interface ConnectionSettings {
  ClientSession2 getRootNode(long key);

  ClientState getDescriptor(long key);

  ClientSession2 lookupSibling(long key);

  Collection collectChildren(long key);

  BridgeSettings createNode(ClientSession2 session, long key);

  boolean isAccessible(long key, ClientSession2 session);

  Collection listEntries(long key, ClientSession2 session);

  String resolveName(ClientSession2 session);

  BridgeSettings attachNode(ClientSession2 session, Channel channel, long key);

  void refreshEntries(long key, ClientSession2 session);

  void scheduleRefresh(boolean force, long key);
}
