package com.jetbrains.codeWithMe.certpath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

final class IterableSupport {
  private IterableSupport() {
  }

  /**
   * Returns target itself, filled, so the call can be chained.
   */
  static <T, C extends Collection<T>> C toCollection(Iterable<? extends T> source, C target) {
    for (T item : source) target.add(item);
    return target;
  }

  /**
   * Eager: the mapper runs on every item now, and the result is a new list.
   */
  static <A, B> Iterable<B> map(Iterable<? extends A> source, Function<? super A, ? extends B> mapper) {
    List<B> result = new ArrayList<>();
    for (A item : source) result.add(mapper.apply(item));
    return result;
  }

  /**
   * Eager: the kept items are copied into a new list in source order.
   */
  static <T> Iterable<T> filter(Iterable<? extends T> source, Predicate<? super T> predicate) {
    List<T> result = new ArrayList<>();
    for (T item : source) if (predicate.test(item)) result.add(item);
    return result;
  }
}
