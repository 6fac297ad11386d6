package com.intellij.ide.l.l;

import com.intellij.ide.coroutines.o;
import com.intellij.l.k.l;

// The texts that describe a licence.
public interface V {
  String l(long key, o session);

  String c(long key, o session);

  String T(long key, l item);

  String l(l item, long key);

  String N(long key, l item);

  String v(l item, long key);

  String c(l item, long key);

  String l(l item, o session, long key);
}
