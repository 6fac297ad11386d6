package com.intellij.ide.l.c;

import java.util.Date;

// A licence read from a licence key: its texts, dates, kind and checks.
public interface lU {
  String T_4(long key);

  li l_3(int high, int low);

  String l_4(long key);

  Date l_5(long key);

  boolean N_3(long key);

  boolean l(int high, boolean flag, int low);

  Date c_4(long key);

  String v(long key);

  boolean k(long key);

  boolean C(long key);

  boolean T(long key);

  boolean v(int high, int low);

  boolean l(int high, int low);

  boolean c_3(long key);

  int l(long key);

  Date T_3(long key);
}
