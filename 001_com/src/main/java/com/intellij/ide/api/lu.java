package com.intellij.ide.api;

import com.intellij.ide.coroutines.B;
import com.intellij.ide.coroutines.M;
import com.intellij.ide.coroutines.o;
import com.intellij.ide.l.c.l;
import java.util.Collections;
import java.util.List;

// The messages of a context that no licence covers: it knows no licence, so every check fails and no text is given.
public class lu implements B {
  private final com.intellij.ide.l.v.c source;

  public lu(long key, com.intellij.ide.l.v.c source) {
    this.source = source;
  }

  public M l(o context, long key, boolean flag, boolean otherFlag) { return null; }

  public boolean l(o context, boolean flag, boolean otherFlag, long key) { return false; }

  public void l(long key, o context, boolean flag, boolean otherFlag) { }

  public void l(o context, long key) { }

  public void l(o context, long key, l callback) { }

  public List l(o context, com.intellij.l.k.l scope, long key) { return Collections.emptyList(); }

  public String c(o context, long key, boolean flag) { return null; }

  public String N(o context, boolean flag, int keyHigh, int keyLow) { return null; }

  public String v(o context, long key, boolean flag) { return null; }

  public String T(int keyHigh, o context, int keyLow, boolean flag) { return null; }

  public String l(o context, boolean flag, long key) { return null; }

  public w l(long key) { return null; }

  public String T(o context, long key) { return null; }

  public String c(long key, o context) { return null; }

  public String N(int keyHigh, o context, int keyLow) { return null; }

  public String l(o context, String text, long key) { return null; }

  public String l(String text, long key) { return null; }
}
