package com.intellij.ide.coroutines;

// The licensing state of a product's session: on its host, or on a channel to a licence source.
public class BridgeSettings {
  private final SessionHost host;
  private final ClientSession2 session;
  private final Channel channel;
  private final boolean attached;
  private final boolean flag;

  public BridgeSettings(int keyHigh, SessionHost host, int keyLow) {
    this(host, null, null, false, false);
  }

  public BridgeSettings(ClientSession2 session, Channel channel, boolean attached, boolean flag, long key) {
    this(null, session, channel, attached, flag);
  }

  private BridgeSettings(SessionHost host, ClientSession2 session, Channel channel, boolean attached, boolean flag) {
    this.host = host;
    this.session = session;
    this.channel = channel;
    this.attached = attached;
    this.flag = flag;
  }
}
