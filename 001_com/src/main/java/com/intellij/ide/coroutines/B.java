package com.intellij.ide.coroutines;

import com.intellij.ide.api.w;
import com.intellij.ide.l.c.l;
import java.util.List;

// The licence messages of one context: state, checks and texts.
public interface B {
  M l(o context, long key, boolean flag, boolean otherFlag);

  boolean l(o context, boolean flag, boolean otherFlag, long key);

  void l(long key, o context, boolean flag, boolean otherFlag);

  void l(o context, long key);

  void l(o context, long key, l callback);

  List l(o context, com.intellij.l.k.l scope, long key);

  String c(o context, long key, boolean flag);

  String N(o context, boolean flag, int keyHigh, int keyLow);

  String v(o context, long key, boolean flag);

  String T(int keyHigh, o context, int keyLow, boolean flag);

  String l(o context, boolean flag, long key);

  w l(long key);

  String T(o context, long key);

  String c(long key, o context);

  String N(int keyHigh, o context, int keyLow);

  String l(o context, String text, long key);

  String l(String text, long key);
}
