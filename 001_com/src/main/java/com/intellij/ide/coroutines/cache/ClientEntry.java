package com.intellij.ide.coroutines.cache;

import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.remote2.Participant;
import com.intellij.ide.remote2.SessionRecord;

// A participant's entry in a product's licensing client.
public class ClientEntry {
  private final ClientSession2 session;
  private final Participant participant;
  private final SessionRecord record;

  public ClientEntry(int keyHigh, ClientSession2 session, Participant participant, int keyLow, SessionRecord record) {
    this.session = session;
    this.participant = participant;
    this.record = record;
  }
}
