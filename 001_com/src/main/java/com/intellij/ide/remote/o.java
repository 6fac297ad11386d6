package com.intellij.ide.remote;

import com.intellij.ide.l.l.b;
import com.intellij.ide.l.l.p;
import com.intellij.ide.l.z;

// A card controller of the remote licence UI: its licensing facade, session, provider and card kind, and the
// re-layout of its items.
public abstract class o {
  /**
   * Fixed at construction; a controller never changes its context or host.
   */
  protected final z context;
  protected final com.intellij.ide.l.o host;
  protected final p cfg;
  protected final b kind;

  protected o(long key, z context, com.intellij.ide.l.o host, p cfg, b kind) {
    this.context = context;
    this.host = host;
    this.cfg = cfg;
    this.kind = kind;
  }

  /**
   * Each controller kind gives its own step; the key comes as two halves.
   */
  public abstract void w(int keyHigh, int keyLow);
}
