package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// The reflective-call helper under another name some obfuscated callers use: every call goes to ReflectionBridge.
public final class MemberLookup {
  /**
   * Forwards each call, so the results and lookup failures are ReflectionBridge's. emptyArgs gives
   * a new empty array.
   */
  public static Object[] args(Object... values) { return ReflectionBridge.args(values); }

  public static Object[] emptyArgs() { return ReflectionBridge.noArgs(); }

  public static Method method(long id, long key) { return ReflectionBridge.method(id, key); }

  public static Field field(long id, long key) { return ReflectionBridge.field(id, key); }
}
