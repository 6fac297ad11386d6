package com.intellij.ide.remote;

import com.intellij.ide.api.CardContext;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

// The observable licence model: values by target, and the listeners subscribed to them.
public interface BannerOwner {
  CardContext getModel(long key);

  Subscription subscribe(ActionTarget target, Consumer listener, long key);

  Subscription subscribePair(ActionTarget first, long key, ActionTarget second, Consumer listener);

  void notifyListeners(ActionTarget target, int keyHigh, int keyLow, Object value);

  Object readValue(ActionTarget target, long key);

  Subscription subscribeMapped(ActionTarget target, ActionTarget source, Function mapper, long key);

  Subscription subscribeCombined(ActionTarget target, ActionTarget first, long key, ActionTarget second, BiFunction combiner);
}
