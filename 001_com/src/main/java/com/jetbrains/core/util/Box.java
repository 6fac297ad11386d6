package com.jetbrains.core.util;

// A mutable holder of one value.
public class Box<T> {
  /**
   * Held as given; Box adds no synchronisation around it.
   */
  private T value;

  public Box(T value, long key) {
    this.value = value;
  }
}
