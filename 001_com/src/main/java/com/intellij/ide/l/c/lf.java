package com.intellij.ide.l.c;

import com.intellij.ide.api.H;
import com.intellij.ide.coroutines.U;
import com.intellij.ide.l.l.s;

// A licence-gated request: keeps whether the licence let it go on.
public class lf {
  private final cO owner;
  private final String txId;
  private final com.intellij.ide.l.o session;
  private final H state;
  private final s title;
  private final U listener;
  private final String payload;
  private boolean allowed;

  public lf(long key, cO owner, String txId, com.intellij.ide.l.o session, H state, s title, U listener, String payload) {
    this.owner = owner;
    this.txId = txId;
    this.session = session;
    this.state = state;
    this.title = title;
    this.listener = listener;
    this.payload = payload;
  }

  public void l(boolean allowed, long validUntil) {
    this.allowed = allowed;
  }
}
