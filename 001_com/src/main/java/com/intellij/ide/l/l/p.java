package com.intellij.ide.l.l;

import com.intellij.ide.l.o;

// The licensing provider: gives the licence text of a session.
public interface p {
  String l(o session);
}
