package com.intellij.ide.remote;

import com.intellij.ide.l.l.l.v;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

// A segment of the remote licence UI: its card kind, its values and the subscriptions to them.
public interface V {
  com.intellij.ide.l.l.b l(long key);

  void l(v target, int keyHigh, int keyLow, Object value);

  Object l(v target, long key);

  /**
   * Each subscribing overload returns an lU, the handle of the subscription it makes.
   */
  lU l(v owner, v feeder, Function function, long key);

  lU l(v serverSegment, v feeder, long key, v clientSegment, BiFunction action);

  lU l(v subscription, Consumer action, long key);

  lU l(v owner, long key, v segment, Consumer action);
}
