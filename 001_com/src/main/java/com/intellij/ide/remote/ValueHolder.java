package com.intellij.ide.remote;

// The current value of a licence model target.
public class ValueHolder<T> {
  /**
   * Set once; to change the value, replace the holder.
   */
  private final T value;

  public ValueHolder(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }
}
