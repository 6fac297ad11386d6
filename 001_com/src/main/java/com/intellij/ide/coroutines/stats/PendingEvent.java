package com.intellij.ide.coroutines.stats;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

// A licensing event started and not yet logged: its logger, kind, data and input event.
public class PendingEvent {
  final RemoteEventLogger logger;
  final EventGroup event;
  final EventData group;
  final String data;
  final FusInputEvent selector;

  public PendingEvent(RemoteEventLogger logger, int keyHigh, int keyLow, EventGroup event, EventData group, String data,
                      FusInputEvent selector) {
    this.logger = logger;
    this.event = event;
    this.group = group;
    this.data = data;
    this.selector = selector;
  }
}
