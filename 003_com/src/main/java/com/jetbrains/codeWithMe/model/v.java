package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// The reflective-call helper under the short name some obfuscated callers use: every call goes to ReflectionBridge.
public final class v {
  /**
   * The short names map by arity: d() packs no arguments, d(long, long) finds a method and c finds
   * a field.
   */
  public static Object[] a(Object... values) { return ReflectionBridge.args(values); }

  public static Object[] d() { return ReflectionBridge.noArgs(); }

  public static Method d(long id, long key) { return ReflectionBridge.method(id, key); }

  public static Field c(long id, long key) { return ReflectionBridge.field(id, key); }
}
