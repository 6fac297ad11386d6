// Stand-in for the host platform's sink that action data is put into, now or on first use.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;

public interface DataSink {
  <T> void set(DataKey<T> key, T data);

  <T> void lazy(DataKey<T> key, Supplier<? extends T> data);

  <T> void lazyNull(DataKey<T> key);
}
